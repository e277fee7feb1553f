package hits.greatest.appbobmarley.com.appreggaehit8090;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen: the built-in songs with a native ad row at positions 0, 5, 10 and so on. No
 * player is passed to the adapter, so this screen stays open when a song is opened.
 */
public class Class_main extends AppCompatActivity {

    private List<Object> mRecyclerViewItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);

        Class_play_music.addMenuItemsFromJson(mRecyclerViewItems);
        Class_play_music.addNativeExpressAds(mRecyclerViewItems, this);
        for (int i = 0; i < mRecyclerViewItems.size(); i += Class_play_music.ITEMS_PER_AD) {
            NativeExpressAdView adView = (NativeExpressAdView) mRecyclerViewItems.get(i);
            adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, Class_ads.AD_SIZE));
            adView.setAdUnitId(Class_ads.ADMOB_NATIVE);
            adView.loadAd(Class_ads.adsRequest());
        }

        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new Class_main_adapter(this, mRecyclerViewItems, null));

        Class_ads.loadLoopNative(1, 1, this);
    }
}
