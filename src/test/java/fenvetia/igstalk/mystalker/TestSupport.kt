package fenvetia.igstalk.mystalker

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.ads.MobileAds
import com.revenuecat.purchases.Purchases
import fenvetia.igstalk.mystalker.util.HomeState
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the platform and a fresh process give the app, for the tests and the start.
 */
object TestSupport {

    /** The manifest's providers, which Robolectric does not create; and the static state a new process starts with. */
    fun freshProcess() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "fenvetia.igstalk.mystalker.FacebookInitProvider")
        HomeState.isUserPremium = false
        HomeState.appSatis = false
        MobileAds.fill = true
        BillingClient.catalogue.clear()
        BillingClient.purchases.clear()
        Purchases.currentOffering = null
        Purchases.activeEntitlements.clear()
    }

    /** Runs the main looper (and its delayed tasks) while background threads work, until [done] or [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The texts a person sees under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
