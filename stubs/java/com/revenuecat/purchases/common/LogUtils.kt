// Stand-in for RevenueCat's log function (com.revenuecat.purchases.common); not the real library.
package com.revenuecat.purchases.common

import android.util.Log

fun log(intent: LogIntent, message: String) {
    when (intent) {
        LogIntent.DEBUG -> Log.d("Purchases", message)
        LogIntent.INFO -> Log.i("Purchases", message)
        LogIntent.WARNING -> Log.w("Purchases", message)
        LogIntent.RC_ERROR -> Log.e("Purchases", message)
    }
}
