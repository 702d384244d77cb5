// Stand-in for RevenueCat's PurchasesError (com.revenuecat.purchases); not the real library.
package com.revenuecat.purchases;

import androidx.annotation.NonNull;

public class PurchasesError {
    private final PurchasesErrorCode code;
    private final String message;

    /**
     * RevenueCat derives message from the code; here it is passed in.
     */
    public PurchasesError(@NonNull PurchasesErrorCode code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

    @NonNull
    public PurchasesErrorCode getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    @Override
    public String toString() {
        return "PurchasesError(code=" + code + ", message='" + message + "')";
    }
}
