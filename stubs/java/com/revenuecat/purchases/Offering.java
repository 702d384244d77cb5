// Stand-in for RevenueCat's Offering (com.revenuecat.purchases); not the real library.
package com.revenuecat.purchases;

import androidx.annotation.Nullable;

/**
 * Only three packages; RevenueCat's Offering also has identifier, availablePackages and other
 * durations.
 */
public class Offering {
    private final Package weekly;
    private final Package monthly;
    private final Package annual;

    public Offering(@Nullable Package weekly, @Nullable Package monthly, @Nullable Package annual) {
        this.weekly = weekly;
        this.monthly = monthly;
        this.annual = annual;
    }

    @Nullable
    public Package getWeekly() {
        return weekly;
    }

    @Nullable
    public Package getMonthly() {
        return monthly;
    }

    @Nullable
    public Package getAnnual() {
        return annual;
    }
}
