/*
 * Fills the abone screen's four price labels from store product details. For the product with id
 * monthly, it shows the price as the old yearly figure and a quarter of it as the yearly price.
 * For weekly, it shows the price as the monthly price and four times it as the old monthly figure.
 * Each derived value assumes a one-character currency sign before the number and accepts a comma
 * as the decimal separator.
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
import fenvetia.igstalk.mystalker.subs.abone;

public class SubscriptionPriceListener implements SkuDetailsResponseListener {
    public final abone screen;

    public SubscriptionPriceListener(abone screen) {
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
                    if ("monthly".equals(sku)) {
                        // The price is shown unchanged here, before any parsing, so this label is
                        // set even when the derived one below is not.
                        screen.yearlyPriceOld.setText(AppHelpers.newBuilderWith(price).append(screen.getResources().getString(R.string.ayyi)).toString());
                        // price without its first character (the currency sign)
                        String newPrice = price.substring(1);
                        try {
                            // For example, "€1,25" gives "1,25", then 1.25, divided by 4 gives
                            // 0.3125, which becomes "€0,3125"; that is 7 characters, so it is cut
                            // to "€0,31".
                            String text = String.valueOf(Float.parseFloat(newPrice.replace(",", ".")) / 4);
                            // String.valueOf always writes a dot, so this swap gives the comma
                            // form whatever the device locale.
                            text = text.replace(".", ",");
                            text = String.valueOf(price.charAt(0)) + text;
                            // Text of 6 characters or fewer is kept whole, for example "€2,25"
                            // from "€9,00".
                            if (text.length() > 6) {
                                text = text.substring(0, 5);
                            }
                            screen.yearlyPrice.setText(text + screen.getResources().getString(R.string.ayfi));
                        } catch (NumberFormatException e) {
                        }
                    }
                    if ("weekly".equals(sku)) {
                        screen.monthlyPrice.setText(AppHelpers.newBuilderWith(price).append(screen.getResources().getString(R.string.ayfi)).toString());
                        // price without its first character (the currency sign)
                        String newPrice = price.substring(1);
                        try {
                            // For example, a weekly "€2,50" gives 2.5 × 4 = 10.0, shown as
                            // "€10,0".
                            String text = String.valueOf(Float.parseFloat(newPrice.replace(",", ".")) * 4);
                            text = text.replace(".", ",");
                            text = String.valueOf(price.charAt(0)) + text;
                            if (text.length() > 6) {
                                text = text.substring(0, 5);
                            }
                            screen.monthlyPriceOld.setText(text + screen.getResources().getString(R.string.ayyi));
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            }
        }
    }
}
