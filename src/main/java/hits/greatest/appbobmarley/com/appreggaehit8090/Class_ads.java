/*
 * Static helpers for ads and small preference storage. interAds alternates between an AdMob
 * interstitial and a StartApp ad by flipping a counter kept in the "_is_ads" preferences file, and
 * it falls back to StartApp when the AdMob ad fails to load. loadLoopNative fills numbered frame
 * layouts with native ads one at a time, with each load's callback starting the next, and it only
 * runs while the "all_ads_on" integer in that same file is above zero. Other helpers store ints
 * and strings in private preferences, add a bottom-centred StartApp banner, read one string field
 * from JSON text, and show or hide a blocking progress dialog on the Activity held in acts.
 */
package hits.greatest.appbobmarley.com.appreggaehit8090;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class Class_ads {

    /**
     * Read by the list adapter, where any value above zero lets ad views be attached to list
     * cells.
     */
    public static final int ADS_DEBUG_MODE = 1;
    /**
     * Passed as the third argument to StartAppSDK.init in both StartApp paths.
     */
    public static final boolean ADS_ON = true;
    /**
     * Height of each native ad; the width is FULL_WIDTH so the ad spans its frame.
     */
    public static final int AD_SIZE = 180;
    public static final String ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String ADMOB_NATIVE = "YOUR_ADMOB_NATIVE_ID";

    public static final String STARTAPP_ID = "YOUR_STARTAPP_ID";


    /**
     * Builds a fresh default AdRequest with no extra settings, so each ad load gets its own
     * request.
     */
    public static AdRequest adsRequest(){
        return new AdRequest.Builder()
                .build();
    }



    // Alternates between an AdMob interstitial and a StartApp ad on each call.
    public static void interAds(final Context act){
        // Defaults to 1 when nothing is stored, so the first call takes the AdMob branch; a stored
        // value other than 1 or 2 shows nothing.
        int is_ads = getIsAd(act);
        if(is_ads == 1) {
            // The counter is flipped before loading, so the next call uses StartApp even if this
            // AdMob load fails and also falls back to StartApp.
            setIsAd(act, 2);
            final com.google.android.gms.ads.InterstitialAd interstitial ;
            interstitial = new com.google.android.gms.ads.InterstitialAd(act);
            interstitial.setAdUnitId(ADMOB_INTERSTITIAL);
            interstitial.loadAd(adsRequest());
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // On failure the StartApp SDK is initialised and its ad is shown instead, so
                    // this call still ends in one ad.
                    StartAppSDK.init(act, STARTAPP_ID, ADS_ON);
                    StartAppAd.showAd(act);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Shown as soon as it loads; interstitial is final so the anonymous listener
                    // can reach it.
                    interstitial.show();
                }
            });
        }else if(is_ads == 2) {
            setIsAd(act, 1);
            StartAppSDK.init(act, STARTAPP_ID, ADS_ON);
            StartAppAd.showAd(act);

        }
    }

    /**
     * Writes synchronously with commit under the same key that getIsAd reads; any exception is
     * swallowed and the old value stays.
     */
    public static void setIsAd(Context ctx, int val) {
        String name = "_is_ads_val";
        try {
            SharedPreferences pref = ctx.getSharedPreferences("_is_ads", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(name, val);
            editor.commit();
        } catch (Exception e) {

        }

    }

    /**
     * Returns 1 when the key is absent, which matches the AdMob branch of interAds.
     */
    public static int getIsAd(Context ctx) {
        String name = "_is_ads_val";
        SharedPreferences pref = ctx.getSharedPreferences("_is_ads", Context.MODE_PRIVATE);
        return pref.getInt(name, 1);
    }

    /**
     * Stores val under a caller-chosen key in the same "_is_ads" file as the alternation counter,
     * so the name "_is_ads_val" would overwrite that counter.
     */
    public static void setIsNo(Activity ctx, int val, String name) {
        try {
            SharedPreferences pref = ctx.getSharedPreferences("_is_ads", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(name, val);
            editor.commit();
        } catch (Exception e) {

        }

    }

    /**
     * Returns 0 for an absent key, which loadLoopNative treats as ads off.
     */
    public static int getIsNo(Context ctx, String name) {
        SharedPreferences pref = ctx.getSharedPreferences("_is_ads", Context.MODE_PRIVATE);
        return pref.getInt(name, 0);
    }


    /**
     * Strings go to a separate "_is_data" file keyed by name; failures are swallowed.
     */
    public static void setIsData(Activity ctx, String val, String name) {
        try {
            SharedPreferences pref = ctx.getSharedPreferences("_is_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(name, val);
            editor.commit();
        } catch (Exception e) {

        }

    }

    /**
     * Must be set before showLoading, which builds its dialog on this Activity.
     */
    public Activity acts;
    ProgressDialog mProgressDialog;
    /**
     * Each call creates a new dialog and overwrites mProgressDialog, so closeLoading dismisses
     * only the latest one; back presses cannot cancel it.
     */
    public void showLoading(){
        mProgressDialog = new ProgressDialog(acts);
        mProgressDialog.setMessage("Please wait...");
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }
    /**
     * Must follow showLoading, because mProgressDialog is null until then.
     */
    public void closeLoading(){
        mProgressDialog.dismiss();
    }

    /**
     * Adds a wrap-content StartApp banner centred at the bottom of lay.
     */
    public static void startAppBanner(RelativeLayout lay, Activity act){
        Banner startAppBanner = new Banner(act);
        RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lay.addView(startAppBanner,bannerParameters);
    }

    /**
     * Returns the value of key from JSON object text, with a number value turned into its text. If
     * the text is not a JSON object or the key is missing, the JSONException is swallowed and the
     * empty string is returned.
     */
    public static String jsonPass(String jsn, String key) {
        String out = "";
        try {
            JSONObject jsonobject = new JSONObject(jsn);
            out = jsonobject.getString(key);
        } catch (JSONException e) {

        }
        return out;
    }



    // Loads native ads into the frames "ads_native_<current>" one after another.
    public static void loadLoopNative( final int current, final int totalAds,final Activity act){

        // Checked on every step, so clearing "all_ads_on" stops the chain at the next callback.
        int all_ads_on = getIsNo(act,"all_ads_on");
        if(all_ads_on>0) {
            // Recursion ends once current exceeds totalAds; with current 1 and totalAds 3, the
            // frames ads_native_1 to ads_native_3 are filled in turn.
            if (current <= totalAds) {
                // A new array is made on each step and only index current is used; it is final so
                // the listener can show that frame.
                final FrameLayout[] frameLayouts = new FrameLayout[totalAds + 1];
                String frameID = "ads_native_" + current;
                // The id is looked up by name at run time, so the current layout must contain
                // every ads_native_N from current to totalAds.
                int resID = act.getResources().getIdentifier(frameID, "id", act.getPackageName());
                frameLayouts[current] = act.findViewById(resID);
                // The frame stays hidden until its ad loads, so a slot whose load fails takes no
                // space.
                frameLayouts[current].setVisibility(View.GONE);
                NativeExpressAdView nativeAdView = new NativeExpressAdView(act.getApplication());
                nativeAdView.setAdSize(new AdSize(AdSize.FULL_WIDTH, AD_SIZE));
                nativeAdView.setAdUnitId(ADMOB_NATIVE);
                frameLayouts[current].addView(nativeAdView);
                nativeAdView.loadAd(adsRequest());
                nativeAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // A failed load still moves on to the next frame, so one failure does not
                        // end the chain.
                        loadLoopNative(current + 1, totalAds, act);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        frameLayouts[current].setVisibility(View.VISIBLE);
                        // The next frame is requested only after this one finishes, so loads run
                        // one at a time, not in parallel.
                        loadLoopNative(current + 1, totalAds, act);
                    }
                });
            }
        }
    }
}
