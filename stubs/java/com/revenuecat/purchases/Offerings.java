// Stand-in for RevenueCat's Offerings (com.revenuecat.purchases); not the real library.
package com.revenuecat.purchases;

import androidx.annotation.Nullable;

public class Offerings {
    private final Offering current;

    public Offerings(@Nullable Offering current) {
        this.current = current;
    }

    @Nullable
    public Offering getCurrent() {
        return current;
    }
}
