package fenvetia.igstalk.mystalker.subs;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * A subscription screen that asks the billing client for its SKUs once the connection is set up
 * (in onBillingSetupFinished), and closes the connection with the screen.
 */
public abstract class BillingScreen extends AppCompatActivity implements BillingClientStateListener {
    public BillingClient billingClient;

    public void connectBilling() {
        billingClient = BillingClient.newBuilder(this).setListener((result, purchases) -> { }).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    public void querySkus(String skuType, List<String> skus, SkuDetailsResponseListener listener) {
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build(), listener);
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
