// Stand-in for Google Play Billing's BillingClientStateListener (com.android.billingclient 3.x API); not the real library.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface BillingClientStateListener {
    void onBillingSetupFinished(@NonNull BillingResult billingResult);

    void onBillingServiceDisconnected();
}
