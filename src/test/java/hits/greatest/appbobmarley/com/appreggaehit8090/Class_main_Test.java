/*
 * Checks the launcher screen: the rows it lists, the player intent a song tap starts and when its
 * ads_native_1 frame fills. Each check drains the main looper first, and rows are read only after
 * scrolling to them, because RecyclerView binds only rows on screen.
 */
package hits.greatest.appbobmarley.com.appreggaehit8090;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Class_main_Test {

    static Class_main start() {
        Class_main act = Robolectric.setupActivity(Class_main.class);
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    /**
     * Scrolling and idling 100 ms lets the list lay out the row; otherwise
     * findViewHolderForAdapterPosition gives null for an off-screen position.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTheSongsInTitleCaseWithAnAdRowEveryFifth() {
        RecyclerView list = start().findViewById(R.id.recycler_view);
        // 33 rows are 26 songs plus 7 ad rows at 0, 5, ..., 30, so a song's position is its index
        // plus the ads before it: position 7 is song 5, position 32 is song 25.
        assertEquals(33, list.getAdapter().getItemCount());

        View first = row(list, 1);
        // Names are compared as read, double space and trailing \r included, and the description
        // is the name after Play.
        assertEquals("Dennis Brown  - Just Another Day In Paradise\r", text(first, R.id.txt_button_name));
        assertEquals("Play Dennis Brown  - Just Another Day In Paradise\r", text(first, R.id.txt_des));
        assertEquals("Peter Tosh - Jhonny B. Goode\r", text(row(list, 2), R.id.txt_button_name));
        assertEquals("Big Montain - Let's Stay Togrther\r", text(row(list, 27), R.id.txt_button_name));
        assertEquals("Papa Winnie - You Are My Sunshine\r", text(row(list, 32), R.id.txt_button_name));

        for (int position = 0; position < 33; position += 5) {
            ViewGroup ad = (ViewGroup) row(list, position);
            NativeExpressAdView adView = (NativeExpressAdView) ad.getChildAt(0);
            // An ad row holds the NativeExpressAdView as its first child, and its one child is the
            // box a loaded ad adds, so every ad here was loaded.
            assertEquals(1, adView.getChildCount());
        }
    }

    @Test
    public void aTapOpensThePlayerAndTakesAnInterstitialTurn() {
        Class_main act = start();
        RecyclerView list = act.findViewById(R.id.recycler_view);
        row(list, 7).performClick();

        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(Class_play_music.class.getName(), next.getComponent().getClassName());
        assertEquals("Inner Circle - De Bomb\r", next.getStringExtra("data_name"));
        assertEquals("1W-1xBl3Y94IA07LVBDBUgo0S9aaMVBHW", next.getStringExtra("data_location"));
        assertEquals("5", next.getStringExtra("data_id"));
        // The tap also takes an interstitial turn, and the launcher stays open, unlike a tap in
        // the player's list.
        assertEquals(2, Class_ads.getIsAd(act));
        assertFalse(act.isFinishing());
    }

    @Test
    public void theNativeFrameLoadsOnlyOnceAllAdsAreOn() {
        Class_main act = start();
        FrameLayout frame = act.findViewById(R.id.ads_native_1);
        // With all_ads_on unset, which reads as 0, the frame stays empty though visible.
        assertEquals(0, frame.getChildCount());
        assertEquals(View.VISIBLE, frame.getVisibility());

        // Preferences persist across activities within one test, so the second screen reads
        // all_ads_on as 1 and its frame gets a loaded ad.
        Class_ads.setIsNo(act, 1, "all_ads_on");
        frame = start().findViewById(R.id.ads_native_1);
        assertEquals(View.VISIBLE, frame.getVisibility());
        NativeExpressAdView adView = (NativeExpressAdView) frame.getChildAt(0);
        assertEquals(1, adView.getChildCount());
    }
}
