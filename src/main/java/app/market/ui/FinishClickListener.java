/*
 * Closes the market screen on tap: it first asks InterstitialAds to show an interstitial for the
 * activity, logs the finish click to both analytics trackers, then finishes the activity.
 */
package app.market.ui;

import android.view.View;

import fenvetia.igstalk.mystalker.admob.InterstitialAds;
import fenvetia.igstalk.mystalker.market.MarketActivity;

public class FinishClickListener implements View.OnClickListener {

    public final MarketActivity activity;


    public FinishClickListener(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InterstitialAds.showInterstitialAds(activity);
        activity.mixpanel.track("Market_Finish_Click");
        activity.firebaseAnalytics.logEvent("Market_Finish_Click", null);
        activity.finish();
    }
}
