package app.ads.fullscreen.callback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import fenvetia.igstalk.mystalker.admob.AdmobAds;

/**
 * Clears AdmobAds' cached ad once it is dismissed or fails to show, so the next show requests a
 * new one.
 */
public final class AdmobAdsFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdLoadCallback loadCallback;

    public AdmobAdsFullScreenCallback(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdmobAds.mInterstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdmobAds.mInterstitialAd = null;
    }
}
