// Stand-in for the StartApp SDK (not served here): init keeps nothing, as the stand-in ads need no account.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
