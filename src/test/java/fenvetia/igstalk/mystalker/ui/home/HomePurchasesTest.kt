/*
 * Robolectric tests for HomeFragment's two purchase checks, run against the stubbed RevenueCat
 * Purchases and BillingClient, with results read from the "premStatus" shared preference. Each
 * test starts from TestSupport.freshProcess and a RandomUserServer whose URL goes into HomeState
 * before any activity is built. openHome builds HostActivityHome, idles the main looper so posted
 * work runs, and takes the HomeFragment out of the nested navigation host. After each direct check
 * call, the looper is idled again before the flag is read.
 */
package fenvetia.igstalk.mystalker.ui.home

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.Purchases
import fenvetia.igstalk.mystalker.R
import fenvetia.igstalk.mystalker.TestSupport
import fenvetia.igstalk.mystalker.market.MarketConf
import fenvetia.igstalk.mystalker.ui.HostActivityHome
import fenvetia.igstalk.mystalker.util.HomeState
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.servers.RandomUserServer

@RunWith(RobolectricTestRunner::class)
class HomePurchasesTest {

    private lateinit var randomUsers: RandomUserServer
    /**
     * Read afresh on every access, so each assertion sees the latest write; a missing key reads as
     * false.
     */
    private val premium get() = RuntimeEnvironment.getApplication().getSharedPreferences("premStatus", 0).getBoolean("premStatus", false)

    @Before
    fun setUp() {
        TestSupport.freshProcess()
        randomUsers = RandomUserServer.start(0)
        HomeState.randomUserUrl = randomUsers.baseUrl()
    }

    @After
    fun tearDown() = randomUsers.stop()

    private fun openHome(): HomeFragment {
        val activity = Robolectric.buildActivity(HostActivityHome::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The !! and the cast make the test fail at once if home is not the primary navigation
        // fragment under navigation_home.
        return activity.supportFragmentManager.findFragmentById(R.id.navigation_home)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    @Test
    fun checkPurchasesWritesTheEntitlementState() {
        // The entitlement is present before the activity exists, so opening home alone must
        // already store true.
        Purchases.activeEntitlements.add(MarketConf.PRO_ENTITLEMENT)
        val home = openHome()
        assertTrue(premium)
        // Clearing the entitlement and calling checkPurchases again shows the method also writes
        // false, not only true.
        Purchases.activeEntitlements.clear()
        home.checkPurchases()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(premium)
    }

    @Test
    fun checkPurchasesNewStoresPremiumOnlyWithASubscriptionAndRefusesThePlaceholderKey() {
        val home = openHome()
        // The test expects premium to be stored because a subscription is owned, even though a
        // "Purchase verification failed" entry is logged under the Security tag.
        BillingClient.purchases.add(Purchase("""{"productId":"weekly","purchaseToken":"t"}""", "c2lnbmF0dXJl"))
        home.checkPurchasesNew()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(premium)
        assertTrue(ShadowLog.getLogsForTag("Security").any { it.msg == "Purchase verification failed" })
        // With no purchases left, the same call must reset the flag to false.
        BillingClient.purchases.clear()
        home.checkPurchasesNew()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(premium)
    }
}
