/*
 * Receives store product details for the satis screen. On a successful query it sets getButton to
 * text built from the price of the product with id monthly, a space and the yillik string.
 * Products with other ids, a null list or a non-OK response change nothing.
 */
package app.subs.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util.AppHelpers;
import fenvetia.igstalk.mystalker.R;
import fenvetia.igstalk.mystalker.subs.satis;

public class MonthlyPriceListener implements SkuDetailsResponseListener {

    public final satis screen;

    public MonthlyPriceListener(satis screen) {
        this.screen = screen;
    }

    @Override
    public void onSkuDetailsResponse(@NotNull BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        int response = billingResult.getResponseCode();
        if (response == BillingClient.BillingResponseCode.OK) {
            if (skuDetailsList != null) {
                // Every returned product's price is logged, including ones that are not displayed.
                for (SkuDetails details : skuDetailsList) {
                    String sku = details.getSku();
                    String price = details.getPrice();
                    Log.d("item price", price);
                    if ("monthly".equals(sku)) {
                        // The label is read from resources on each response, so it follows the
                        // current configuration.
                        screen.getButton.setText(AppHelpers.appendTwo(price," ")
                                .append(screen.getResources().getString(R.string.yillik)).toString());
                    }
                }
            }
        }
    }
}
