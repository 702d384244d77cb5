/*
 * Receives store product details for the satis screen. When the query succeeded, it writes the
 * price of the product with id reklamsiz onto the screen's getButton, after the haksat string and
 * a space. Other ids, a null list or any non-OK response leave the button text unchanged.
 */
package app.subs.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import fenvetia.igstalk.mystalker.R;
import fenvetia.igstalk.mystalker.subs.satis;

public class LifetimePriceListener implements SkuDetailsResponseListener {

    public final satis screen;

    public LifetimePriceListener(satis screen) {
        this.screen = screen;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        int response = billingResult.getResponseCode();
        if (response == BillingClient.BillingResponseCode.OK) {
            if (skuDetailsList != null) {
                // Every returned product's price is logged, including ones that are not displayed.
                for (SkuDetails details : skuDetailsList) {
                    String sku = details.getSku();
                    String price = details.getPrice();
                    Log.d("item price", price);
                    if ("reklamsiz".equals(sku)) {
                        screen.getButton.setText(screen.getResources().getString(R.string.haksat)+" "+price);
                    }
                }
            }
        }
    }
}
