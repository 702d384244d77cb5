package fenvetia.igstalk.mystalker.subs;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Arrays;

import app.subs.billing.SubscriptionPriceListener;
import fenvetia.igstalk.mystalker.R;

/**
 * Monthly and weekly subscription prices, each with its per-week or per-month equivalent.
 */
public class abone extends AppCompatActivity implements BillingClientStateListener {
    public TextView yearlyPriceOld;
    public TextView yearlyPrice;
    public TextView monthlyPrice;
    public TextView monthlyPriceOld;
    public BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abone);
        yearlyPriceOld = findViewById(R.id.yearlyPriceOld);
        yearlyPrice = findViewById(R.id.yearlyPrice);
        monthlyPrice = findViewById(R.id.monthlyPrice);
        monthlyPriceOld = findViewById(R.id.monthlyPriceOld);

        billingClient = BillingClient.newBuilder(this).setListener((result, purchases) -> { }).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                .setSkusList(Arrays.asList("monthly", "weekly"))
                .setType(BillingClient.SkuType.SUBS).build(), new SubscriptionPriceListener(this));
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
