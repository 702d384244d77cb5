// Stand-in for Google Mobile Ads' internal logger com.google.android.gms.internal.ads.zzazk; not the real SDK.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzazk {
    private zzazk() {
    }

    /** Logs an error with its cause. */
    public static void zzc(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
