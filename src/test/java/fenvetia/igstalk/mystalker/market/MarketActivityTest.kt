/*
 * Exercises MarketActivity, the paywall, against a Purchases offering of three packages set up
 * before every test. The tests cover the price labels, a three-page carousel that turns on a
 * timer, buy and restore flows, and a close button that appears after a delay. Whether a buy or
 * restore succeeds depends only on whether MarketConf.PRO_ENTITLEMENT is active. A stored purchase
 * writes premStatus true and enable_reklamlar false to the premStatus preferences, shows the
 * thanks toast and finishes the activity. A HostActivityHome built afterwards then shows the
 * premium state.
 */
package fenvetia.igstalk.mystalker.market

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import fenvetia.igstalk.mystalker.R
import fenvetia.igstalk.mystalker.TestSupport
import fenvetia.igstalk.mystalker.ui.HostActivityHome
import fenvetia.igstalk.mystalker.util.CookieUtil
import fenvetia.igstalk.mystalker.util.HomeState
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.servers.InstagramServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MarketActivityTest {

    /**
     * This is read anew on each access, and premStatus is both the preferences file name and the
     * key that is checked.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("premStatus", 0)
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Idles the main looper after setup, so work posted during creation has run before anything is
     * asserted.
     */
    private fun open(): MarketActivity =
        Robolectric.buildActivity(MarketActivity::class.java).setup().get().also { looper.idle() }

    private fun MarketActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Before
    fun setUp() {
        TestSupport.freshProcess()
        // Each package wraps one subs SkuDetails with its own price, in the order weekly, monthly,
        // annual that the three labels are checked in.
        val plans = listOf("€1.99", "€4.99", "€29.99").map { Package(SkuDetails("""{"productId":"p","type":"subs","price":"$it"}""")) }
        Purchases.currentOffering = Offering(plans[0], plans[1], plans[2])
    }

    @Test
    fun showsOfferPricesAndACarouselTurningEvery1800msOnTheUiThread() {
        val a = open()
        // The number before the first space varies, so the test reads it back and only checks that
        // it falls in 10..99.
        val n = a.text(R.id.buyIt).substringBefore(' ').toInt()
        assertTrue(n in 10..99)
        assertEquals("$n ${a.getString(R.string.buyIt)}", a.text(R.id.buyIt))
        assertEquals(listOf("€1.99", "€4.99", "€29.99"),
            listOf(R.id.textViewWeeklyPrice, R.id.textViewMonthlyPrice, R.id.textViewAnnualPrice).map { a.text(it) })
        val pager = a.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(3, pager.adapter!!.itemCount)
        val selected = mutableListOf<Pair<Int, Thread>>()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { selected += position to Thread.currentThread() }
        })
        val dots = a.findViewById<ViewGroup>(R.id.indicator).getChildAt(0) as ViewGroup
        // The dot whose first child has the widest layout width is taken as the indicator's
        // current page.
        fun widestDot() = (0 until dots.childCount).maxByOrNull { (dots.getChildAt(it) as ViewGroup).getChildAt(0).layoutParams.width }
        val start = System.nanoTime()
        for (page in listOf(1, 2, 0)) {
            // Pages must be reached in the order 1, 2, 0, each within 4000 ms, so the carousel
            // wraps from the last page back to the first.
            assertTrue("page $page", TestSupport.waitUntil(4000) { pager.currentItem == page && widestDot() == page })
        }
        // This is a lower bound on real time: 2 × 1800 ms = 3 600 000 000 ns. System.nanoTime is
        // not advanced by idling the looper, so the turns must follow the wall clock.
        assertTrue(System.nanoTime() - start >= 3_600_000_000L)
        // Each selection must arrive on the main looper's thread, exactly 1, 2, 0 and nothing
        // more.
        assertEquals(listOf(1, 2, 0).map { it to Looper.getMainLooper().thread }, selected)
    }

    @Test
    fun unpaidPlanShowsProgressThenFailureToast() {
        val a = open()
        a.findViewById<View>(R.id.cardWeekly).performClick()
        // The dialog shown on the tap is the activity's own progressDialog, and it shows before
        // the purchase result runs on the looper.
        assertTrue(ShadowDialog.getLatestDialog() === a.progressDialog && a.progressDialog.isShowing)
        looper.idle()
        assertEquals(a.getString(R.string.buyUnsuccessful), ShadowToast.getTextOfLatestToast())
        // A failed buy leaves the activity open and does not write the premStatus key at all.
        assertFalse(a.progressDialog.isShowing || a.isFinishing || prefs.contains("premStatus"))
    }

    @Test
    fun paidPlanStoresPremiumThanksClosesTaskAndNextHomeIsPremium() {
        Purchases.activeEntitlements.add(MarketConf.PRO_ENTITLEMENT)
        val a = open()
        a.findViewById<View>(R.id.cardAnnual).performClick()
        looper.idle()
        assertPremiumStored(a)
        val instagram = InstagramServer.start(0)
        try {
            HomeState.instagramUrl = instagram.baseUrl()
            // Saves a session cookie issued by InstagramServer, so the home is built with a saved
            // session.
            CookieUtil.saveCookie(InstagramServer.sessionCookieFor("lena.voss"))
            val home = Robolectric.buildActivity(HostActivityHome::class.java).setup().get()
            assertEquals(home.getString(R.string.premiums), home.findViewById<TextView>(R.id.btPremiumText).text.toString())
            assertFalse(home.findViewById<View>(R.id.btPremium).isEnabled)
        } finally {
            instagram.stop()
        }
    }

    @Test
    fun restoreWithoutEntitlementOnlyClosesDialogWithOneStoresPremium() {
        val a = open()
        a.findViewById<View>(R.id.textViewRestore).performClick()
        assertTrue(a.progressDialog.isShowing)
        looper.idle()
        // Without the entitlement, restore shows no toast at all, unlike a failed buy.
        assertNull(ShadowToast.getLatestToast())
        assertFalse(a.progressDialog.isShowing || a.isFinishing || prefs.contains("premStatus"))
        // This is the same activity tapped a second time; now the entitlement is active, so
        // restore stores premium.
        Purchases.activeEntitlements.add(MarketConf.PRO_ENTITLEMENT)
        a.findViewById<View>(R.id.textViewRestore).performClick()
        looper.idle()
        assertPremiumStored(a)
    }

    private fun assertPremiumStored(a: MarketActivity) {
        assertTrue(prefs.getBoolean("premStatus", false))
        assertFalse(prefs.getBoolean("enable_reklamlar", true))
        assertEquals(a.getString(R.string.thanks), ShadowToast.getTextOfLatestToast())
        assertFalse(a.progressDialog.isShowing)
        assertTrue(a.isFinishing)
    }

    @Test
    fun closeButtonAppearsAfter3sAndClosesAsDoesBack() {
        val created = SystemClock.uptimeMillis()
        val a = open()
        val close = a.findViewById<View>(R.id.imageButtonClose)
        // Advances the looper clock to 2900 ms after the time read before creation, just under 3
        // s. The next 500 ms step then passes 3 s at 3400 ms.
        looper.idleFor(Duration.ofMillis(created + 2900 - SystemClock.uptimeMillis()))
        assertNotEquals(View.VISIBLE, close.visibility)
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertTrue(a.isFinishing)
        // On a fresh instance, a back press finishes the activity without waiting for the close
        // button.
        val b = open()
        b.onBackPressed()
        assertTrue(b.isFinishing)
    }
}
