/*
 * Handles a tap on the annual plan: once offerings have loaded into the activity, it records the
 * click with both analytics trackers and starts buying the annual package.
 */
package app.market.ui;

import android.view.View;

import fenvetia.igstalk.mystalker.market.MarketActivity;

public final class AnnualClickListener implements View.OnClickListener {
    public final MarketActivity activity;

    public AnnualClickListener(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A tap before the offering arrives, or after it came back null, does nothing.
        if (activity.offering!=null) {
            activity.mixpanel.track("Market_Annual_Click");
            activity.firebaseAnalytics.logEvent("Market_Annual_Click", null);
            activity.buyPackage(activity.offering.getAnnual());
        }
    }

}
