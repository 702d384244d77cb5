// Stand-in for RevenueCat's EntitlementInfos (com.revenuecat.purchases); not the real library.
package com.revenuecat.purchases;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Lacks RevenueCat's getAll and getActive; lookup only.
 */
public class EntitlementInfos {
    private final Map<String, EntitlementInfo> all = new HashMap<>();

    void put(@NonNull EntitlementInfo entitlement) {
        all.put(entitlement.getIdentifier(), entitlement);
    }

    @Nullable
    public EntitlementInfo get(@NonNull String identifier) {
        return all.get(identifier);
    }
}
