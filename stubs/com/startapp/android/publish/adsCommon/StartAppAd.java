// Stand-in for the StartApp SDK (not served here): showing an ad writes one log line.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public static void showAd(Context context) {
        Log.i("StartAppAd", "StartApp ad shown");
    }
}
