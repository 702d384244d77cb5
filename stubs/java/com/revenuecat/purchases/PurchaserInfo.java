// Stand-in for RevenueCat's PurchaserInfo (com.revenuecat.purchases); not the real library.
package com.revenuecat.purchases;

import androidx.annotation.NonNull;

public class PurchaserInfo {
    private final EntitlementInfos entitlements;

    public PurchaserInfo(@NonNull EntitlementInfos entitlements) {
        this.entitlements = entitlements;
    }

    @NonNull
    public EntitlementInfos getEntitlements() {
        return entitlements;
    }
}
