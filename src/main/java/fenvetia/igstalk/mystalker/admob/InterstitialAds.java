/*
 * Loads and shows an interstitial ad using constants.INTERSTITIAL_ID. The loaded ad is kept in
 * this class's own static mInterstitialAd, separate from the one in AdmobAds. InterstitialRequest
 * starts an asynchronous load whose callback fills or clears that field. showInterstitialAds shows
 * the held ad, or starts a load when none is held.
 */
package fenvetia.igstalk.mystalker.admob;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.ads.fullscreen.callback.InterstitialAdsFullScreenCallback;

public class InterstitialAds {
    public static InterstitialAd mInterstitialAd;
    public static RewardedInterstitialAd rewardedInterstitialAd;

    public static void InterstitialRequest(Activity a){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(a,constants.INTERSTITIAL_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new InterstitialAdsFullScreenCallback(this));
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                        // Each failure starts another load at once with the same activity, with no
                        // delay and no retry limit, so loads repeat for as long as they keep
                        // failing.
                        InterstitialRequest(a);
                    }
                });
    }

    public static void showInterstitialAds(Activity a) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(a);
        } else {
            // With no ad loaded yet, this call shows nothing; it only starts a load so that a
            // later call can show one.
            InterstitialRequest(a);
        }
    }
}
