/*
 * Receives store product details for the abonetry screen. When the query succeeded, it writes into
 * descriptionText the metinF string, a space, the price of the product with id yearly and then the
 * yearly string. Other products, a null list and non-OK responses leave the description untouched.
 */
package app.subs.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import fenvetia.igstalk.mystalker.R;
import fenvetia.igstalk.mystalker.subs.abonetry;

public class YearlyPriceListener implements SkuDetailsResponseListener {
    public final abonetry screen;

    public YearlyPriceListener(abonetry screen) {
        this.screen = screen;
    }

    @Override
    public void onSkuDetailsResponse(
            @NotNull BillingResult billingResult,
            List<SkuDetails> skuDetailsList
    ) {
        int response = billingResult.getResponseCode();
        if (response == BillingClient.BillingResponseCode.OK) {
            if (skuDetailsList != null) {
                for (SkuDetails details : skuDetailsList) {
                    String sku = details.getSku();
                    String price = details.getPrice();
                    // Every returned product's price is logged, including ones that are not
                    // displayed.
                    Log.d("item price", price);
                    if ("yearly".equals(sku)) {
                        // Both strings are read from resources on each response, so the text
                        // follows the current configuration.
                        screen.descriptionText.setText(screen.getResources().getString(R.string.metinF) + " " +
                                price + screen.getResources().getString(R.string.yearly));
                    }
                }
            }
        }
    }
}
