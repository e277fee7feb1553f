// Stand-in for the Google Mobile Ads SDK (not served here): a native ad view that shows a plain
// "Ad" box of its size once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressAdView extends FrameLayout implements AdRequest.Target {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        request.answer(getContext(), this);
    }

    @Override
    public AdListener listener() {
        return adListener;
    }

    @Override
    public void loaded() {
        // Where the SDK renders the fetched ad, this stub fills the view with one plain box sized
        // from adSize in dp.
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.width == AdSize.FULL_WIDTH ? LayoutParams.MATCH_PARENT : (int) (adSize.width * density);
        removeAllViews();
        addView(AdRequest.box(getContext()), new LayoutParams(width, (int) (adSize.height * density)));
    }
}
