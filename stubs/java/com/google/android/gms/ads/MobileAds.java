// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds); not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Whether ad requests fill; a run or test may set it. */
    public static boolean fill = true;

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
