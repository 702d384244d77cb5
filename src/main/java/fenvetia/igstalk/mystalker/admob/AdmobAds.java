/*
 * Shows Google Mobile Ads banners and interstitials through static methods and shared static
 * state. AdmobBanner configures an AdView, adds it to a container and starts a load, and sets
 * ads_bol once a banner arrives. AdmobInterstitialRequest starts an asynchronous interstitial
 * load, and its callback stores the result in mInterstitialAd. ShowInterstitialAds shows that
 * stored ad if an earlier load has already finished. Both paths are gated by the switches in
 * constants.
 */
package fenvetia.igstalk.mystalker.admob;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.fullscreen.callback.AdmobAdsFullScreenCallback;

import fenvetia.igstalk.mystalker.util.HomeState;

public class AdmobAds
{
    public static AdRequest adRequest;
    /**
     * Set to true by the banner listener when a banner finishes loading; nothing in this class
     * sets it back to false.
     */
    public static boolean ads_bol;
    public static int i;
    /**
     * Holds the last loaded interstitial, or null before the first load finishes or after a load
     * fails.
     */
    public static InterstitialAd mInterstitialAd;

    public static void AdmobBanner(AdView mAdView, FrameLayout frameLayout)
    {
        // SHOW_BANNER is a boxed Boolean that is unboxed here, so it must not be null.
        if (constants.SHOW_BANNER) {
            // The unit id and size are set before loadAd because an AdView needs both before it
            // can load.
            mAdView.setAdUnitId(constants.BANNER_ID);


            mAdView.setAdSize(AdSize.SMART_BANNER);
            frameLayout.addView(mAdView);
            mAdView.loadAd(new AdRequest.Builder().build());
            // The listener is attached after loadAd is called. Only onAdLoaded changes state; the
            // other overrides do nothing or just call through to AdListener.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    ads_bol = true;
                    super.onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });

        }
    }

    public static void AdmobInterstitialRequest(Activity activity)
    {
        adRequest = new AdRequest.Builder().build();
        if (constants.SHOW_INTERSTITIAL) {

            AdRequest adRequest = new AdRequest.Builder().build();
            // The unit id comes from HomeState rather than constants.INTERSTITIAL_ID. load returns
            // at once and reports through the callback later.
            InterstitialAd.load(activity,HomeState.Companion.getAdmobInterstitialId(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                            // The object passed here is this anonymous load callback, not the
                            // activity.
                            mInterstitialAd.setFullScreenContentCallback(new AdmobAdsFullScreenCallback(this));
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Clearing the field on failure makes the next ShowInterstitialAds
                            // call take the not-ready branch.
                            mInterstitialAd = null;
                        }
                    });

        }

    }

    public static void ShowInterstitialAds(Activity activity)
    {
        // A new load starts on every call before the check, so the check can only see an ad stored
        // by an earlier load that has already finished.
        AdmobInterstitialRequest(activity);
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            // When nothing was ready, a second load is started right after the first one.
            AdmobInterstitialRequest(activity);
        }

    }
}
