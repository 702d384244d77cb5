package fenvetia.igstalk.mystalker.subs;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;

import app.subs.billing.LifetimePriceListener;
import app.subs.billing.MonthlyPriceListener;
import fenvetia.igstalk.mystalker.R;

/**
 * Sale screen: its button shows the monthly subscription or the ad-free in-app price, whichever
 * answer comes last.
 */
public class satis extends AppCompatActivity implements BillingClientStateListener {
    public Button getButton;
    public BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satis);
        getButton = findViewById(R.id.getButton);

        billingClient = BillingClient.newBuilder(this).setListener((result, purchases) -> { }).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList("monthly"))
                .setType(BillingClient.SkuType.SUBS).build(), new MonthlyPriceListener(this));
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList("reklamsiz"))
                .setType(BillingClient.SkuType.INAPP).build(), new LifetimePriceListener(this));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }
}
