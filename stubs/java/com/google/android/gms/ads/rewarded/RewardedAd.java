// Stand-in for Google Mobile Ads (com.google.android.gms.ads.rewarded.RewardedAd, callback API); not the real SDK.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class RewardedAd {
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        final boolean fill = MobileAds.fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loaded = true;
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once and grants one "coins"; without a loaded ad the callback gets a failure. */
    public void show(Activity activity, RewardedAdCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!loaded) {
            handler.post(() -> callback.onRewardedAdFailedToShow(new AdError(2, "The ad is not ready.")));
            return;
        }
        loaded = false;
        handler.post(callback::onRewardedAdOpened);
        // The reward is fixed here; the real SDK takes its type and amount from the ad unit's
        // settings and reports closing only when the user dismisses the ad.
        handler.post(() -> callback.onUserEarnedReward(new Reward("coins", 1)));
        handler.post(callback::onRewardedAdClosed);
    }

    private static final class Reward implements RewardItem {
        private final String type;
        private final int amount;

        Reward(String type, int amount) {
            this.type = type;
            this.amount = amount;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public int getAmount() {
            return amount;
        }
    }
}
