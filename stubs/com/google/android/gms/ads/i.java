// Stand-in for AdMob's MobileAds (com.google.android.gms.ads.MobileAds): hands out rewarded
// video ad objects.
package com.google.android.gms.ads;

import android.content.Context;

public class i {

    /**
     * getRewardedVideoAdInstance: a new, unloaded ad object on every call.
     */
    public static com.google.android.gms.ads.c.b_2 b(Context context) {
        // AdMob returns one shared instance instead.
        return new com.google.android.gms.ads.c.b_2(context);
    }
}
