/*
 * Starts a purchase restore on tap: it shows the activity's progress dialog, logs the click, and
 * asks the shared purchases instance to restore, with PurchaserInfoReceiver dismissing the dialog
 * and applying the outcome.
 */
package app.market.ui;

import android.view.View;

import com.revenuecat.purchases.Purchases;

import fenvetia.igstalk.mystalker.market.MarketActivity;

public final class RestoreClickListener implements View.OnClickListener {
    public final MarketActivity activity;

    public RestoreClickListener(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.progressDialog.show();
        activity.mixpanel.track("Market_Restore_Click");
        activity.firebaseAnalytics.logEvent("Market_Restore_Click", null);

        Purchases.getSharedInstance().restorePurchases(new PurchaserInfoReceiver(activity));
    }

}
