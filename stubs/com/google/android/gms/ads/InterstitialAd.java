// Stand-in for the Google Mobile Ads SDK (not served here): an interstitial that logs when shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements AdRequest.Target {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean isLoaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.answer(context, this);
    }

    /**
     * Here show only writes a log line, where the SDK displays the ad full screen.
     */
    public void show() {
        if (isLoaded) {
            Log.i("InterstitialAd", "AdMob interstitial shown: " + adUnitId);
        }
    }

    @Override
    public AdListener listener() {
        return adListener;
    }

    @Override
    public void loaded() {
        isLoaded = true;
    }
}
