// Stand-in for RevenueCat's Package (com.revenuecat.purchases); not the real library.
package com.revenuecat.purchases;

import androidx.annotation.NonNull;

import com.android.billingclient.api.SkuDetails;

public class Package {
    private final SkuDetails product;

    public Package(@NonNull SkuDetails product) {
        this.product = product;
    }

    @NonNull
    public SkuDetails getProduct() {
        return product;
    }
}
