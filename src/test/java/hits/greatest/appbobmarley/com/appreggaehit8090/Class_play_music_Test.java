/*
 * Drives the player screen Class_play_music under Robolectric: background streaming, recreation, a
 * failing stream, play and pause, wrapping next and previous, advance on completion, list taps,
 * downloads, the banner and the order of its list ad loads. A song list built once, as Class_main
 * builds it, gives expected names and URLs. Before each test every stream is registered with
 * ShadowMediaPlayer and AsyncTask work runs inline, unless a test installs an executor that holds
 * background steps until it runs them.
 */
package hits.greatest.appbobmarley.com.appreggaehit8090;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Class_play_music_Test {

    /**
     * A stream URL is this prefix plus a song's data location; assertPlays and the download test
     * expect the screen to build the same URL.
     */
    static final String LOC_PLAY = "https://docs.google.com/uc?export=download&id=";
    static final List<Object> songs = new ArrayList<>();

    static {
        // Filled once when the class loads, so index n here is song n of the screens; tests only
        // read it.
        Class_play_music.addMenuItemsFromJson(songs);
    }

    /** Robolectric's MediaPlayer knows every song's stream, each one second long. */
    @Before
    public void streams() {
        // ShadowMediaPlayer rejects a data source it has no MediaInfo for, so every song's URL is
        // registered with a 1000 ms duration and no preparation delay.
        for (Object song : songs) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url((Class_items) song)),
                    new MediaInfo(1000, 0));
        }
        // AsyncTask background steps then run at once on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static String url(Class_items song) {
        return LOC_PLAY + song.getDataLocation();
    }

    /** Extras as the song list puts them. */
    static Intent extras(Class_items song) {
        return new Intent(RuntimeEnvironment.getApplication(), Class_play_music.class)
                .putExtra("data_name", song.getName())
                .putExtra("data_location", song.getDataLocation())
                .putExtra("data_id", song.getId());
    }

    /**
     * id is an index into songs, not a list position; setup runs create through visible and the
     * idle lets posted work finish, so the song already plays on return.
     */
    static Class_play_music start(int id) {
        Class_play_music act = Robolectric.buildActivity(Class_play_music.class,
                extras((Class_items) songs.get(id))).setup().get();
        idle();
        return act;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the activity's own class, so renaming mediaPlayer or
        // mRecyclerViewItems there breaks these reads.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static MediaPlayer player(Class_play_music act) throws Exception {
        return (MediaPlayer) field(act, "mediaPlayer");
    }

    static void assertPlays(Class_play_music act, int id) throws Exception {
        Class_items song = (Class_items) songs.get(id);
        ShadowMediaPlayer shadow = shadowOf(player(act));
        assertEquals(DataSource.toDataSource(url(song)), shadow.getDataSource());
        assertTrue(player(act).isPlaying());
        assertEquals(song.getName(), ((TextView) act.findViewById(R.id.textView1)).getText().toString());
    }

    @Test
    public void streamsTheSongOffTheMainThreadThenPlays() throws Exception {
        List<Runnable> background = new ArrayList<>();
        // Background steps are collected, not run, so right after setup the Loading... dialog is
        // up and nothing plays.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        Class_play_music act = Robolectric.buildActivity(Class_play_music.class,
                extras((Class_items) songs.get(4))).setup().get();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading...", shadowOf(loading).getMessage().toString());
        assertFalse(player(act).isPlaying());

        // Running them and idling delivers the result on the main looper, which closes the dialog,
        // starts playback and swaps pause in for play.
        background.forEach(Runnable::run);
        idle();
        assertFalse(loading.isShowing());
        assertPlays(act, 4);
        assertEquals(View.VISIBLE, act.findViewById(R.id.btn_pause).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.btn_play).getVisibility());
    }

    @Test
    public void rotatingReleasesTheOldPlayerEvenWhileItLoads() throws Exception {
        List<Runnable> background = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<Class_play_music> controller = Robolectric.buildActivity(
                Class_play_music.class, extras((Class_items) songs.get(4))).setup();
        MediaPlayer old = player(controller.get());
        // The old screen's stream is prepared, then the screen is recreated before it can start.
        background.remove(0).run();
        controller.recreate();
        background.forEach(Runnable::run);
        // The old screen's result arrives only now, after recreation, and its player must still
        // end in END, the state ShadowMediaPlayer reports after release.
        idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
        assertPlays(controller.get(), 4);
    }

    @Test
    public void aStreamThatFailsToPrepareIsNotStartedSoNothingAdvances() throws Exception {
        Class_items song = (Class_items) songs.get(7);
        ShadowMediaPlayer.addException(DataSource.toDataSource(url(song)), new IOException("offline"));
        List<Runnable> background = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        Class_play_music act = Robolectric.buildActivity(Class_play_music.class, extras(song)).setup().get();
        // As on a device, start on an unprepared player reports an error, which calls onCompletion.
        shadowOf(player(act)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // The failure must not start a next track: only the one background step is ever queued and
        // the title stays on song 7.
        background.forEach(Runnable::run);
        idle();
        assertEquals("no next track is loaded", 1, background.size());
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player(act)).getState());
        assertEquals(song.getName(), ((TextView) act.findViewById(R.id.textView1)).getText().toString());
    }

    @Test
    public void pauseAndPlayToggle() throws Exception {
        Class_play_music act = start(0);
        View play = act.findViewById(R.id.btn_play);
        View pause = act.findViewById(R.id.btn_pause);

        // Pause leaves the player PAUSED, not stopped, so play resumes the same source and
        // assertPlays holds again.
        pause.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player(act)).getState());
        assertEquals(View.GONE, pause.getVisibility());
        assertEquals(View.VISIBLE, play.getVisibility());

        play.performClick();
        assertPlays(act, 0);
        assertEquals(View.VISIBLE, pause.getVisibility());
        assertEquals(View.GONE, play.getVisibility());
    }

    @Test
    public void nextAndPreviousWrapAndEverySecondTapAsksForAnInterstitial() throws Exception {
        // Index 25 is the last of the 26 songs, so next wraps to 0 and previous from 0 wraps back
        // to 25.
        Class_play_music act = start(25);

        act.findViewById(R.id.btn_next).performClick();
        idle();
        assertPlays(act, 0);
        // InterstitialAd logs only once its load is answered, hence the idle after each tap; the
        // first tap logs nothing and the second logs one.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        act.findViewById(R.id.btn_prev).performClick();
        idle();
        assertPlays(act, 25);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void aCompletedTrackAdvancesToTheNext() throws Exception {
        // Each stream lasts 1000 ms, so advancing the clock 1500 ms passes the end of song 7 and
        // completion starts song 8; the second idle drains anything that switch posts.
        Class_play_music act = start(7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        idle();
        assertPlays(act, 8);
    }

    @Test
    public void aTapInThePlayersListStopsItAndOpensTheSong() throws Exception {
        Class_play_music act = start(0);
        MediaPlayer mp = player(act);
        RecyclerView list = act.findViewById(R.id.recycler_view);
        assertEquals(33, list.getAdapter().getItemCount());
        // The player's list matches the launcher's: 33 rows, view type 1 at every multiple of 5,
        // where the ads sit, and 0 for songs.
        for (int position = 0; position < 33; position++) {
            assertEquals(position % 5 == 0 ? 1 : 0, list.getAdapter().getItemViewType(position));
        }

        // Position 3 holds song index 2, since position 0 is an ad and positions 1 to 4 are songs
        // 0 to 3.
        Class_main_Test.row(list, 3).performClick();
        // The tap stops the current player, leaving it STOPPED rather than released, and finishes
        // this screen, while the launcher stays open on the same tap.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(mp).getState());
        assertTrue(act.isFinishing());
        Intent next = shadowOf(act).getNextStartedActivity();
        Class_items song = (Class_items) songs.get(2);
        assertEquals(Class_play_music.class.getName(), next.getComponent().getClassName());
        assertEquals(song.getName(), next.getStringExtra("data_name"));
        assertEquals(song.getDataLocation(), next.getStringExtra("data_location"));
        assertEquals("2", next.getStringExtra("data_id"));
    }

    @Test
    public void downloadEnqueuesTheStreamToTheMusicFolder() {
        Class_play_music act = start(2);
        // One DownloadManager request is expected, for the same stream URL, saved under the public
        // Music folder in MP3dowloader as the song name plus .mp3.
        act.findViewById(R.id.downld).performClick();

        DownloadManager dm = (DownloadManager) act.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(downloads.getRequest(0));
        Class_items song = (Class_items) songs.get(2);
        assertEquals(url(song), request.getUri().toString());
        String destination = new File(request.getDestination().getPath()).getPath();
        assertTrue(destination, destination.endsWith(Environment.DIRECTORY_MUSIC + "/MP3dowloader/" + song.getName() + ".mp3"));
    }

    @Test
    public void theStartAppBannerSitsAtTheBottomOfTheScreen() {
        Class_play_music act = start(0);
        RelativeLayout holder = act.findViewById(R.id.stp_bnr);
        View banner = holder.getChildAt(0);
        assertTrue(banner instanceof Banner);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // RelativeLayout stores a set verb rule as TRUE, so this checks that the banner's params
        // carry ALIGN_PARENT_BOTTOM.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }

    /** Starts a player whose list ads record when each one loads and is answered. */
    @SuppressWarnings("unchecked")
    static List<String> listAdLoads(boolean online) throws Exception {
        ActivityController<Class_play_music> controller = Robolectric.buildActivity(
                Class_play_music.class, extras((Class_items) songs.get(0)));
        // Only create runs at first, so the rows exist and can be swapped before start issues any
        // load.
        Class_play_music act = controller.create().get();
        if (!online) {
            ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Dropping the network here answers every load as a failure, so loaded never runs and
            // only load events are recorded.
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        final List<String> loads = new ArrayList<>();
        List<Object> rows = (List<Object>) field(act, "mRecyclerViewItems");
        for (int position = 0; position < rows.size(); position += 5) {
            final int at = position;
            // Each ad row becomes a view that records loadAd and loaded; AdRequest.answer calls
            // loaded before the listener, so loaded n lands ahead of whatever the listener starts.
            rows.set(position, new NativeExpressAdView(act) {
                @Override
                public void loadAd(AdRequest request) {
                    loads.add("load " + at);
                    super.loadAd(request);
                }

                @Override
                public void loaded() {
                    loads.add("loaded " + at);
                    super.loaded();
                }
            });
        }
        controller.start().resume().visible();
        idle();
        return loads;
    }

    @Test
    public void theListsAdsLoadOneAfterAnotherLoadedOrFailed() throws Exception {
        List<String> expected = new ArrayList<>();
        // Ads sit at 0, 5, ..., 30, seven rows; online each load is followed by its loaded before
        // the next load, 14 events in all.
        for (int position = 0; position <= 30; position += 5) {
            expected.add("load " + position);
            expected.add("loaded " + position);
        }
        assertEquals(expected, listAdLoads(true));
        // Offline the same seven loads still happen in order, so a failed answer also lets the
        // next load go ahead.
        expected.removeIf(event -> event.startsWith("loaded"));
        assertEquals(expected, listAdLoads(false));
    }
}
