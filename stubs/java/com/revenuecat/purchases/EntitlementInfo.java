// Stand-in for RevenueCat's EntitlementInfo (com.revenuecat.purchases); not the real library.
package com.revenuecat.purchases;

import androidx.annotation.NonNull;

/**
 * Only an identifier and an active flag, unlike RevenueCat's fuller class.
 */
public class EntitlementInfo {
    private final String identifier;
    private final boolean active;

    public EntitlementInfo(@NonNull String identifier, boolean active) {
        this.identifier = identifier;
        this.active = active;
    }

    @NonNull
    public String getIdentifier() {
        return identifier;
    }

    public boolean isActive() {
        return active;
    }
}
