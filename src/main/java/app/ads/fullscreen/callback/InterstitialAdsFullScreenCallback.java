package app.ads.fullscreen.callback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import fenvetia.igstalk.mystalker.admob.InterstitialAds;

/**
 * Clears InterstitialAds' cached ad once it is dismissed or fails to show, so the next show
 * requests a new one.
 */
public final class InterstitialAdsFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdLoadCallback loadCallback;

    public InterstitialAdsFullScreenCallback(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        InterstitialAds.mInterstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAds.mInterstitialAd = null;
    }
}
