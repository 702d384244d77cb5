/*
 * Subscription screen: it inflates its layout, finds the four price views and then connects
 * billing; once setup finishes, it asks for both subscription SKUs in a single query.
 */
package fenvetia.igstalk.mystalker.subs;

import android.os.Bundle;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.Arrays;

import app.subs.billing.SubscriptionPriceListener;
import fenvetia.igstalk.mystalker.R;

/**
 * Monthly and weekly subscription prices, each with its per-week or per-month equivalent.
 */
public class abone extends BillingScreen {
    /**
     * Public, and the activity itself is handed to SubscriptionPriceListener.
     */
    public TextView yearlyPriceOld;
    public TextView yearlyPrice;
    public TextView monthlyPrice;
    public TextView monthlyPriceOld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abone);
        yearlyPriceOld = findViewById(R.id.yearlyPriceOld);
        yearlyPrice = findViewById(R.id.yearlyPrice);
        monthlyPrice = findViewById(R.id.monthlyPrice);
        monthlyPriceOld = findViewById(R.id.monthlyPriceOld);

        // Runs after the view lookups, so the fields are set before any billing callback can
        // arrive.
        connectBilling();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // One SUBS query covers both ids, and its details all go to the single listener.
        querySkus(BillingClient.SkuType.SUBS, Arrays.asList("monthly", "weekly"), new SubscriptionPriceListener(this));
    }
}
