// Stand-in for RevenueCat's LogIntent (com.revenuecat.purchases.common); not the real library.
package com.revenuecat.purchases.common;

public enum LogIntent {
    DEBUG,
    INFO,
    WARNING,
    RC_ERROR
}
