/*
 * Checks Class_ads under Robolectric: where each interstitial request goes, the values it stores
 * in SharedPreferences, its JSON field lookup and its loading dialog. Ads shown are counted from
 * log lines under the tags InterstitialAd and StartAppAd.
 */
package hits.greatest.appbobmarley.com.appreggaehit8090;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Class_ads_Test {

    /**
     * Idles the main looper first, because ad loads are answered by posted work, then counts every
     * line logged under the tag so far in this test, so the count is cumulative.
     */
    static int shown(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).size();
    }

    @Test
    public void interstitialsAlternateAndAdMobFallsBackToStartApp() {
        Context ctx = RuntimeEnvironment.getApplication();
        Class_ads.interAds(ctx);
        assertEquals(1, shown("InterstitialAd"));
        assertEquals(0, shown("StartAppAd"));

        // The second request adds a StartApp line while the AdMob count stays at 1.
        Class_ads.interAds(ctx);
        assertEquals(1, shown("InterstitialAd"));
        assertEquals(1, shown("StartAppAd"));

        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network an AdMob load is answered as failed, and the third request is
        // expected to add a StartApp line instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        Class_ads.interAds(ctx);
        assertEquals(1, shown("InterstitialAd"));
        assertEquals(2, shown("StartAppAd"));
        assertEquals(2, Class_ads.getIsAd(ctx));
    }

    @Test
    public void storedValuesAndJson() {
        Activity act = Robolectric.setupActivity(Activity.class);
        assertEquals(0, Class_ads.getIsNo(act, "all_ads_on"));
        Class_ads.setIsNo(act, 3, "all_ads_on");
        assertEquals(3, Class_ads.getIsNo(act, "all_ads_on"));

        // setIsData writes into the private preferences file _is_data, which the next line reads
        // directly.
        Class_ads.setIsData(act, "value", "key");
        assertEquals("value", act.getSharedPreferences("_is_data", Context.MODE_PRIVATE).getString("key", null));

        assertEquals("b", Class_ads.jsonPass("{\"a\":\"b\"}", "a"));
        // jsonPass gives an empty string both for a missing key and for text that is not JSON,
        // rather than throwing.
        assertEquals("", Class_ads.jsonPass("{\"a\":\"b\"}", "c"));
        assertEquals("", Class_ads.jsonPass("not json", "a"));
    }

    @Test
    public void loadingDialogStaysUntilClosed() {
        Class_ads ads = new Class_ads();
        // showLoading builds its dialog on the activity in the acts field, so that field is set
        // before the call.
        ads.acts = Robolectric.setupActivity(Activity.class);
        ads.showLoading();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please wait...", shadowOf(dialog).getMessage().toString());
        // The dialog cannot be cancelled, so only closeLoading dismisses it.
        assertFalse(shadowOf((Dialog) dialog).isCancelable());

        ads.closeLoading();
        assertFalse(dialog.isShowing());
    }
}
