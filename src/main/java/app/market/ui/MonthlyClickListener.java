/*
 * Handles a tap on the monthly plan: once offerings have loaded into the activity, it records the
 * click with both analytics trackers and starts buying the monthly package.
 */
package app.market.ui;

import android.view.View;

import fenvetia.igstalk.mystalker.market.MarketActivity;

public final class MonthlyClickListener implements View.OnClickListener {
    public final MarketActivity activity;

    public MonthlyClickListener(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A tap before the offering arrives, or after it came back null, does nothing.
        if (activity.offering!=null) {
            activity.mixpanel.track("Market_Monthly_Click");
            activity.firebaseAnalytics.logEvent("Market_Monthly_Click", null);
            activity.buyPackage(activity.offering.getMonthly());
        }
    }

}
