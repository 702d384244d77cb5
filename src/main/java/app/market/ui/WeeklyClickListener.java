/*
 * Handles a tap on the weekly plan: once offerings have loaded into the activity, it records the
 * click with both analytics trackers and starts buying the weekly package.
 */
package app.market.ui;

import android.view.View;

import fenvetia.igstalk.mystalker.market.MarketActivity;

public final class WeeklyClickListener implements View.OnClickListener {
    public final MarketActivity activity;

    public WeeklyClickListener(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A tap before the offering arrives, or after it came back null, does nothing.
        if (activity.offering!=null) {
            activity.mixpanel.track("Market_Weekly_Click");
            activity.firebaseAnalytics.logEvent("Market_Weekly_Click", null);
            activity.buyPackage(activity.offering.getWeekly());
        }
    }

}
