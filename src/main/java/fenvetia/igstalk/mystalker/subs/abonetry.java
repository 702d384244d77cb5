/*
 * Trial screen: it starts a countdown as it opens, connects billing and, once setup finishes,
 * queries the yearly subscription for YearlyPriceListener.
 */
package fenvetia.igstalk.mystalker.subs;

import android.os.Bundle;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.Collections;

import app.subs.billing.SubscriptionCountdownTimer;
import app.subs.billing.YearlyPriceListener;
import fenvetia.igstalk.mystalker.R;

/**
 * Trial offer: a countdown that closes the screen at zero, and the yearly subscription's price.
 */
public class abonetry extends BillingScreen {
    public TextView timerText;
    public TextView descriptionText;
    /**
     * 5 × 60 × 1000 = 300000 ms, which is five minutes; the L suffix makes the product a long.
     */
    public long trialDurationMillis = 5 * 60 * 1000L;
    public SubscriptionCountdownTimer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abonetry);
        timerText = findViewById(R.id.timerText);
        descriptionText = findViewById(R.id.descriptionText);

        // Ticks every 1000 ms, so the 300000 ms run updates once a second.
        countdownTimer = new SubscriptionCountdownTimer(this, trialDurationMillis, 1000);
        countdownTimer.start();

        connectBilling();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        querySkus(BillingClient.SkuType.SUBS, Collections.singletonList("yearly"), new YearlyPriceListener(this));
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so the timer stops along with the screen; super.onDestroy then ends the
        // billing connection.
        countdownTimer.cancel();
        super.onDestroy();
    }
}
