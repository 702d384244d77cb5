// Stand-in for RevenueCat's PurchasesErrorCode (com.revenuecat.purchases); not the real library.
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    PurchaseNotAllowedError
}
