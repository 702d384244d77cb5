/*
 * Sale screen: it finds the button, connects billing and, after setup, sends two separate queries,
 * one for each SKU type, each answered to its own listener.
 */
package fenvetia.igstalk.mystalker.subs;

import android.os.Bundle;
import android.widget.Button;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.Collections;

import app.subs.billing.LifetimePriceListener;
import app.subs.billing.MonthlyPriceListener;
import fenvetia.igstalk.mystalker.R;

/**
 * Sale screen: its button shows the monthly subscription or the ad-free in-app price, whichever
 * answer comes last.
 */
public class satis extends BillingScreen {
    public Button getButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satis);
        getButton = findViewById(R.id.getButton);

        connectBilling();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // SUBS and INAPP need separate queries because one SkuDetailsParams carries a single type.
        querySkus(BillingClient.SkuType.SUBS, Collections.singletonList("monthly"), new MonthlyPriceListener(this));
        // Sent straight after the monthly query, without waiting for its answer.
        querySkus(BillingClient.SkuType.INAPP, Collections.singletonList("reklamsiz"), new LifetimePriceListener(this));
    }
}
