/*
 * Streams one song from a URL built from intent extras and lets the user pause, resume, download
 * it or step to the neighbouring song in a JSON song list, while a RecyclerView shows that list
 * with native ads mixed in. onCreate reads the extras, builds the player and runs a BackPlays
 * task, which prepares the stream off the main thread and then, in onPostExecute, fills song_next
 * and song_prev from data_position and starts playback. The next and previous buttons and the
 * completion callback reset the player, copy a neighbour's position and URL into data_position and
 * URL_PLAY, and run a new BackPlays. song_next and song_prev hold values only after a BackPlays
 * has finished.
 */
package hits.greatest.appbobmarley.com.appreggaehit8090;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Class_play_music extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    Bundle extras;
    TextView title;
    String nama_lagu;
    LinearLayout downld;
    /**
     * Index of the current song in the data_application array; nextBackAct reads it to pick the
     * neighbours.
     */
    int data_position;
    Activity act;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.layout_play_music);
        extras = getIntent().getExtras();
        // BackPlays reads URL_PLAY, so it must be set before the task below is executed.
        URL_PLAY = LOC_PLAY + extras.getString("data_location");
        nama_lagu = extras.getString("data_name");
        // parseInt throws NumberFormatException if the data_id extra is missing or not an integer,
        // which ends onCreate.
        data_position = Integer.parseInt(extras.getString("data_id"));

        getIntent();
        title = findViewById(R.id.textView1);
        title.setText(nama_lagu);
        btn_play = findViewById(R.id.btn_play);
        btn_play.setOnClickListener(this);
        btn_pause = findViewById(R.id.btn_pause);
        btn_pause.setOnClickListener(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        // Pause is shown from the start because BackPlays starts playback by itself once the
        // stream is prepared.
        btn_pause.setVisibility(View.VISIBLE);
        btn_play.setVisibility(View.GONE);
        new BackPlays().execute();

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);

        // Create the LinearLayoutManager.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // adsTest is declared as 1, so this branch runs. The order matters: songs are added first,
        // then ads are inserted between them, then sized and loaded, and only then is the adapter
        // attached.
        if (adsTest > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            addMenuItemsFromJson(mRecyclerViewItems);
            total_ads = addNativeExpressAds(mRecyclerViewItems, act);
            setUpAndLoadNativeExpressAds();
            // The adapter gets the same mediaPlayer instance this screen plays through.
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new Class_main_adapter(this, mRecyclerViewItems, mediaPlayer);
            mRecyclerView.setAdapter(adapter);
        }

        RelativeLayout ads =  findViewById(R.id.stp_bnr);
        ads.setVisibility(View.VISIBLE);
        Class_ads.startAppBanner(ads,act);

        downld = findViewById(R.id.downld);
        downld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
            }
        });

        ImageView next_r        = findViewById(R.id.btn_next);
        ImageView prev_r        = findViewById(R.id.btn_prev);

        next_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next_song();
                showAdsNext();
            }
        });

        prev_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    // reset returns the player to its idle state so that BackPlays can call
                    // setDataSource again; any exception here is ignored.
                    mediaPlayer.reset();

                } catch (Exception e) {
                }

                // song_prev was filled by nextBackAct in the last finished BackPlays.
                data_position  = Integer.parseInt(song_prev.get("data_position"));
                URL_PLAY       = (LOC_PLAY + song_prev.get("data_location"));
                new BackPlays().execute();
                title.setText(song_prev.get("data_title"));
                showAdsNext();
            }
        });
    }

    /**
     * ads_show counts steps to a neighbouring song; every second step resets it to 0 and shows an
     * interstitial, so ads appear on steps 2, 4, 6 and so on. Steps made by onCompletion are not
     * counted.
     */
    public void showAdsNext(){

        ads_show++;
        if(ads_show ==2){
            ads_show = 0;
            Class_ads.interAds(act);
        }
    }

    public void next_song(){
        try
        {
            mediaPlayer.reset();

        } catch (Exception e) {
        }

        // Reads the neighbour stored by the last nextBackAct call; data_position is kept as a
        // string in the map and parsed back here.
        data_position  = Integer.parseInt(song_next.get("data_position"));
        URL_PLAY       = (LOC_PLAY + song_next.get("data_location"));
        new BackPlays().execute();
        title.setText(song_next.get("data_title"));
    }

    /**
     * Appends one Class_items per element of data_application, in array order, without clearing
     * the list first. A JSONException ends the loop and leaves any items already added, so the
     * list can be partial.
     */
    static void addMenuItemsFromJson(List<Object> mRecyclerViewItems) {
        try {
            String jsonDataString = Class_other.application_data;
            JSONArray menuItemsJsonArray =
                    new JSONObject(jsonDataString).getJSONArray("data_application");

            for (int i = 0; i < menuItemsJsonArray.length(); ++i) {
                JSONObject menuItemObject = menuItemsJsonArray.getJSONObject(i);
                String data_id          = menuItemObject.getString("data_id");
                String data_title       = menuItemObject.getString("data_title");
                String data_location    = menuItemObject.getString("data_location");
                Class_items menuItem = new Class_items(data_id,data_title,data_location);

                mRecyclerViewItems.add(menuItem);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Wraps around the ends of the array: with 10 songs, position 0 gives previous 9 and next 1,
     * and position 9 gives next 0 and previous 8. With one song both neighbours are 0. A position
     * outside the array makes getJSONObject throw, and the maps keep their old values.
     */
    private void nextBackAct(int current_pos) {
        try {
            String jsonDataString   = Class_other.application_data;
            JSONArray menuItemsJsonArray = new JSONObject(jsonDataString).getJSONArray("data_application");

            int list_length    = menuItemsJsonArray.length();
            int list_next      = current_pos + 1;
            int list_previous  = current_pos - 1;

            if(current_pos==0){list_previous = (list_length-1);}
            if(current_pos==(list_length-1)){list_next = 0;}

            JSONObject menuItemObject_next = menuItemsJsonArray.getJSONObject(list_next);
            JSONObject menuItemObject_prev = menuItemsJsonArray.getJSONObject(list_previous);

            song_next.put("data_location", menuItemObject_next.getString("data_location"));
            song_next.put("data_title", menuItemObject_next.getString("data_title"));
            song_next.put("data_position", String.valueOf(list_next));

            song_prev.put("data_location", menuItemObject_prev.getString("data_location"));
            song_prev.put("data_title", menuItemObject_prev.getString("data_title"));
            song_prev.put("data_position", String.valueOf(list_previous));

        } catch (JSONException e) {
        }
    }

    /**
     * Adds native express ads to the items list.
     */
    static int addNativeExpressAds(List<Object> mRecyclerViewItems, Activity act) {
        int total_ads = 0;
        // Loop through the items array and place a new Native Express ad in every ith position in
        // the items List.
        for (int i = 0; i <= mRecyclerViewItems.size(); i += ITEMS_PER_AD) {
            total_ads++;
            final NativeExpressAdView adView = new NativeExpressAdView(act);
            mRecyclerViewItems.add(i, adView);
        }
        return total_ads;
    }

    /**
     * Sets up and loads the Native Express ads.
     */
    private void setUpAndLoadNativeExpressAds() {
        // Use a Runnable to ensure that the layout has been done before setting the
        // ad size for the Native Express ad. This allows us to size the Native Express ad
        // from the width of the ad card view.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                final float scale = act.getResources().getDisplayMetrics().density;
                // Stepping by ITEMS_PER_AD again visits the same indexes where addNativeExpressAds
                // put ads, so each cast finds an ad view as long as the list has not changed in
                // between.
                for (int i = 0; i <= mRecyclerViewItems.size(); i += ITEMS_PER_AD) {
                    final NativeExpressAdView adView =
                            (NativeExpressAdView) mRecyclerViewItems.get(i);
                    LinearLayout cardView = findViewById(R.id.ad_card_view);
                    // The width is in pixels and AdSize takes dp, hence the division by density: a
                    // 1080 px card with no padding at density 3 gives a 360 by 180 ad. All ads are
                    // sized from this one card.
                    final int adWidth = cardView.getWidth() - cardView.getPaddingLeft()
                            - cardView.getPaddingRight();
                    AdSize adSize = new AdSize((int) (adWidth / scale), NATIVE_EXPRESS_AD_HEIGHT);
                    adView.setAdSize(adSize);
                    adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                }
                // Load the first Native Express ad in the items list.
                loadNativeExpressAd(0);
            }
        });
    }

    /**
     * Loads the Native Express ads in the items list.
     */
    private void loadNativeExpressAd(final int index) {

        // Ends the load chain once the index steps past the end of the list.
        if (index >= mRecyclerViewItems.size()) {
            return;
        }

        Object item = mRecyclerViewItems.get(index);
        if (!(item instanceof NativeExpressAdView)) {
            // Ads are expected only at multiples of ITEMS_PER_AD, so anything else at this index
            // breaks the layout rule set up by addNativeExpressAds.
            throw new ClassCastException("Expected item at index " + index + " to be a Native"
                    + " Express ad.");
        }

        final NativeExpressAdView adView = (NativeExpressAdView) item;

        // Set an AdListener on the NativeExpressAdView to wait for the previous Native Express ad
        // to finish loading before loading the next ad in the items list.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The previous Native Express ad loaded successfully, call this method again to
                // load the next ad in the items list.
                loadNativeExpressAd(index + ITEMS_PER_AD);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The previous Native Express ad failed to load. Call this method again to load
                // the next ad in the items list.
                loadNativeExpressAd(index + ITEMS_PER_AD);
            }
        });

        // Load the Native Express ad.
        adView.loadAd(Class_ads.adsRequest());
    }

    /**
     * Hands URL_PLAY to the system DownloadManager, which saves it as the current title plus .mp3
     * under an MP3dowloader folder in the public Music directory. It may use Wi-Fi or mobile data
     * but not roaming, and the notification stays visible after completion.
     */
    private void startDownload() {

        String filename = nama_lagu + ".mp3";

        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(URL_PLAY);
        DownloadManager.Request request = new DownloadManager.Request(
                downloadUri);
        request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI
                        | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(filename)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, File.separator + "MP3dowloader" + File.separator + filename);
        dm.enqueue(request);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Advances to the next song when the current one ends, with no interstitial check.
        next_song();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }

    ImageView btn_play,btn_pause;
    private MediaPlayer mediaPlayer;
    private String URL_PLAY = "";
    /**
     * Spacing of ads in the list: each ad is followed by four songs.
     */
    public static final int ITEMS_PER_AD = 5;
    private RecyclerView mRecyclerView;
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Ad height in dp, passed straight to AdSize.
     */
    private static final int NATIVE_EXPRESS_AD_HEIGHT = 180;
    String LOC_PLAY    = "https://docs.google.com/uc?export=download&id=";
    /**
     * Keys data_location, data_title and data_position, all written by nextBackAct as strings.
     */
    Map<String, String> song_next = new HashMap<>();
    Map<String, String> song_prev = new HashMap<>();
    int adsTest = 1;
    int total_ads = 0;
    int ads_show = 0;



    @Override
    public void onClick(View view) {
        try {
            // Any exception from setting the source or preparing here is ignored, and the switch
            // below runs either way.
            mediaPlayer.setDataSource(URL_PLAY);
            mediaPlayer.prepare();
        } catch (Exception e) {
        }
        switch (view.getId()) {
            case R.id.btn_play:
                playAudio();
                btn_pause.setVisibility(View.VISIBLE);
                btn_play.setVisibility(View.GONE);
                break;
            case R.id.btn_pause:
                pauseAudio();
                btn_pause.setVisibility(View.GONE);
                btn_play.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void pauseAudio() {
        mediaPlayer.pause();
    }

    private void playAudio() {
        mediaPlayer.start();
    }

    public void stopPlayer() {
        try {
            mediaPlayer.stop();
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Playback is stopped after the activity starts finishing; the player itself is released
        // later in onDestroy.
        stopPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player cannot be used again, which is why onPostExecute checks
        // isDestroyed first.
        mediaPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
        }
    }

    /**
     * Each instance runs once, as an AsyncTask can be executed only once, so every song change
     * creates a new one. prepared belongs to that one run and starts false.
     */
    private class BackPlays extends AsyncTask<Void, Void, Void> {
        ProgressDialog mProgressDialog;
        boolean prepared;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(Class_play_music.this);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(false);
            // With cancelable off, Back does not close the dialog, so it stays up until
            // onPostExecute dismisses it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // prepare blocks until the stream is ready, so it runs off the main thread. A
                // failure is swallowed and onPostExecute does not call start.
                mediaPlayer.setDataSource(URL_PLAY);
                mediaPlayer.prepare();
                prepared = true;
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // Once the screen is destroyed its player is released and the dialog's window is gone.
            if (isDestroyed()) {
                return;
            }
            // The neighbours are refreshed even when prepare failed, so the user can still step
            // past a song that did not load.
            nextBackAct(data_position);
            if (prepared) {
                mediaPlayer.start();
            }
            mProgressDialog.dismiss();
        }
    }
}
