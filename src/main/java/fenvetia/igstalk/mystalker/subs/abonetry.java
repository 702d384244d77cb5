package fenvetia.igstalk.mystalker.subs;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;

import app.subs.billing.SubscriptionCountdownTimer;
import app.subs.billing.YearlyPriceListener;
import fenvetia.igstalk.mystalker.R;

/**
 * Trial offer: a countdown that closes the screen at zero, and the yearly subscription's price.
 */
public class abonetry extends AppCompatActivity implements BillingClientStateListener {
    public static final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";

    public TextView timerText;
    public TextView descriptionText;
    public long trialDurationMillis = 5 * 60 * 1000L;
    public SubscriptionCountdownTimer countdownTimer;
    public BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abonetry);
        timerText = findViewById(R.id.timerText);
        descriptionText = findViewById(R.id.descriptionText);

        countdownTimer = new SubscriptionCountdownTimer(this, trialDurationMillis, 1000);
        countdownTimer.start();

        billingClient = BillingClient.newBuilder(this).setListener((result, purchases) -> { }).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList("yearly"))
                .setType(BillingClient.SkuType.SUBS).build(), new YearlyPriceListener(this));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    protected void onDestroy() {
        countdownTimer.cancel();
        billingClient.endConnection();
        super.onDestroy();
    }
}
