/*
 * Receives the purchase library's offerings and stores the current one on the activity, where the
 * plan click listeners read it before buying. It then fills the weekly, monthly and annual price
 * labels with each package's store price. Errors are only logged and leave the stored offering as
 * it was.
 */
package app.market.ui;

import android.util.Log;

import androidx.annotation.NonNull;

import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;

import fenvetia.igstalk.mystalker.market.MarketActivity;

public class OfferingsReceiver implements ReceiveOfferingsListener {

    public final MarketActivity activity;

    public OfferingsReceiver(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(@NonNull PurchasesError error) {
        Log.d("###", "Error: "+error);
    }

    @Override
    public void onReceived(@NonNull Offerings offerings) {
        // Assigned even when null, so a missing current offering makes every plan button do
        // nothing.
        activity.offering = offerings.getCurrent();
        if (activity.offering!=null) {
            com.revenuecat.purchases.Package weekly = activity.offering.getWeekly();
            com.revenuecat.purchases.Package monthly = activity.offering.getMonthly();
            com.revenuecat.purchases.Package annual = activity.offering.getAnnual();
            // Each label is set only when both its package and its view exist; a plan missing from
            // the offering keeps its previous text.
            if (weekly!=null && activity.weeklyPriceText!=null) activity.weeklyPriceText.setText(weekly.getProduct().getPrice());
            if (monthly!=null && activity.monthlyPriceText!=null) activity.monthlyPriceText.setText(monthly.getProduct().getPrice());
            if (annual!=null && activity.annualPriceText!=null) activity.annualPriceText.setText(annual.getProduct().getPrice());
        }

    }
}
