// Stand-in for RevenueCat's Kotlin listener conversions (com.revenuecat.purchases); not the real library.
package com.revenuecat.purchases

import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener

fun Purchases.getPurchaserInfoWith(
    onError: (PurchasesError) -> Unit = { log(LogIntent.RC_ERROR, it.toString()) },
    onSuccess: (PurchaserInfo) -> Unit
) {
    getPurchaserInfo(object : ReceivePurchaserInfoListener {
        override fun onReceived(purchaserInfo: PurchaserInfo) = onSuccess(purchaserInfo)
        // onError.invoke: a bare onError(error) here would call this member itself.
        override fun onError(error: PurchasesError) = onError.invoke(error)
    })
}
