// Stand-in for RevenueCat's Purchases (com.revenuecat.purchases); not the real library.
// Kotlin because callers read `Purchases.sharedInstance` (a companion property) as well as getSharedInstance().
// Unpaid by default: no current offering, no active entitlement, purchases end in an error.
// A test or run sets currentOffering and activeEntitlements to change that.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.interfaces.MakePurchaseListener
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener

import org.json.JSONObject

class Purchases private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun getOfferings(listener: ReceiveOfferingsListener) {
        val offerings = Offerings(currentOffering)
        mainHandler.post { listener.onReceived(offerings) }
    }

    fun purchasePackage(activity: Activity, packageToPurchase: Package, listener: MakePurchaseListener) {
        if (activeEntitlements.isEmpty()) {
            val error = PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "The purchase is not allowed.")
            mainHandler.post { listener.onError(error, false) }
            return
        }
        val json = JSONObject().put("productId", packageToPurchase.product.sku).toString()
        val purchase = Purchase(json, "")
        val info = purchaserInfo()
        mainHandler.post { listener.onCompleted(purchase, info) }
    }

    fun restorePurchases(listener: ReceivePurchaserInfoListener) {
        postPurchaserInfo(listener)
    }

    fun getPurchaserInfo(listener: ReceivePurchaserInfoListener) {
        postPurchaserInfo(listener)
    }

    private fun postPurchaserInfo(listener: ReceivePurchaserInfoListener) {
        val info = purchaserInfo()
        mainHandler.post { listener.onReceived(info) }
    }

    private fun purchaserInfo(): PurchaserInfo {
        val entitlements = EntitlementInfos()
        for (id in activeEntitlements) {
            entitlements.put(EntitlementInfo(id, true))
        }
        return PurchaserInfo(entitlements)
    }

    companion object {
        /** The offering getOfferings reports as current; none by default. */
        @JvmField
        var currentOffering: Offering? = null

        /** Identifiers of the active entitlements; empty by default. A purchase succeeds only when one is set. */
        @JvmField
        val activeEntitlements: MutableSet<String> = HashSet()

        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases.configure has not been called")

        @JvmStatic
        fun configure(context: Context, apiKey: String): Purchases {
            val purchases = Purchases()
            instance = purchases
            return purchases
        }
    }
}
