/*
 * Drives the options sheet, OptionFragment, on the home screen with Robolectric. Each test builds
 * HostActivityHome, taps frameLayout2 and finds the sheet by its "download-dialog" tag two child
 * fragment managers deep. Before any activity is built, setUp resets the process state and starts
 * a RandomUserServer whose base URL goes into HomeState; tearDown stops it. A row's effect is read
 * from the activity's next started intent. Closing is checked by the sheet no longer being added
 * once the main looper has run.
 */
package fenvetia.igstalk.mystalker

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import com.revenuecat.purchases.Purchases
import fenvetia.igstalk.mystalker.market.MarketActivity
import fenvetia.igstalk.mystalker.market.MarketConf
import fenvetia.igstalk.mystalker.ui.HostActivityHome
import fenvetia.igstalk.mystalker.ui.launch.HostActivityLaunch
import fenvetia.igstalk.mystalker.ui.login.WebViewFragment
import fenvetia.igstalk.mystalker.util.CookieUtil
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
import org.robolectric.shadows.ShadowDialog
import stubs.servers.RandomUserServer

@RunWith(RobolectricTestRunner::class)
class OptionFragmentTest {

    private lateinit var randomUsers: RandomUserServer
    private lateinit var home: HostActivityHome
    private lateinit var sheet: OptionFragment

    @Before
    fun setUp() {
        TestSupport.freshProcess()
        randomUsers = RandomUserServer.start(0)
        HomeState.randomUserUrl = randomUsers.baseUrl()
    }

    @After
    fun tearDown() = randomUsers.stop()

    /** Opens home and taps frameLayout2: the sheet shows. */
    private fun openSheet() {
        home = Robolectric.buildActivity(HostActivityHome::class.java).setup().get()
        home.findViewById<View>(R.id.frameLayout2).performClick()
        // The click posts its fragment transaction to the main looper, so it must run before the
        // sheet can be found.
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet belongs to the nav host's primary navigation fragment, not to the activity, so
        // the lookup goes through two child managers.
        sheet = home.supportFragmentManager.findFragmentById(R.id.navigation_home)!!.childFragmentManager
            .primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("download-dialog") as OptionFragment
        assertTrue(sheet.dialog!!.isShowing)
    }

    private fun row(id: Int): View = sheet.requireView().findViewById(id)
    /**
     * Each call takes the oldest started intent not yet read, so calls must follow the clicks in
     * the same order.
     */
    private fun started() = shadowOf(home).nextStartedActivity

    @Test
    fun rowsOpenPaywallPrivacyPageAndSupportMail() {
        // Set before the sheet opens, so the ACTION_VIEW intent can be matched against this exact
        // URL.
        HomeState.privacyUrl = "https://privacy.test/policy"
        openSheet()
        assertEquals(home.getString(R.string.go_premium), (row(R.id.txtDownload) as TextView).text.toString())
        row(R.id.goPremOp).performClick()
        assertEquals(MarketActivity::class.java.name, started().component!!.className)
        row(R.id.goPrivacyOp).performClick()
        started().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse("https://privacy.test/policy"), it.data)
        }
        row(R.id.goSupOp).performClick()
        started().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto", it.data!!.scheme)
            assertEquals("Report a Problem - Stalker App ", it.getStringExtra(Intent.EXTRA_SUBJECT))
        }
        // None of the three rows dismisses the sheet.
        assertTrue(sheet.dialog!!.isShowing)
    }

    @Test
    fun askShowsInfoDialogThatItsButtonCloses() {
        openSheet()
        row(R.id.goAsk).performClick()
        val info = ShadowDialog.getLatestDialog()
        // The shown dialog must be the same instance the fragment keeps in visitorDialog.
        assertTrue(info === sheet.visitorDialog && info.isShowing)
        // The OK control is the first child of the btnOks group, and the click goes to that child.
        info.findViewById<ViewGroup>(R.id.btnOks).getChildAt(0).performClick()
        assertFalse(info.isShowing)
    }

    @Test
    fun logoutClearsCookieStartsLaunchAndClosesSheet() {
        openSheet()
        CookieUtil.saveCookie("sessionid=1")
        // The session is planted both in CookieUtil and in the WebView cookie store for the login
        // URL, so the later page-finished check shows whether logout cleared both.
        CookieManager.getInstance().setCookie(HomeState.loginUrl, "sessionid=1")
        row(R.id.goLogOp).performClick()
        assertFalse(CookieUtil.userLogged())
        // The login page's web view no longer holds the session: a finished page saves nothing.
        WebViewFragment.LoginWebViewClient(WebViewFragment()).onPageFinished(WebView(home), HomeState.loginUrl)
        assertFalse(CookieUtil.userLogged())
        assertEquals(HostActivityLaunch::class.java.name, started().component!!.className)
        // The sheet's removal is posted, so the looper is idled before isAdded is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun closeClosesSheet() {
        openSheet()
        row(R.id.btnClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
        // Close only dismisses the sheet and starts no activity.
        assertNull(started())
    }

    @Test
    fun premiumUserSeesPremiumLabelOnDisabledRow() {
        // Premium is set in two places before the sheet opens: the premStatus preference and the
        // active entitlement.
        RuntimeEnvironment.getApplication().getSharedPreferences("premStatus", 0).edit().putBoolean("premStatus", true).commit()
        Purchases.activeEntitlements.add(MarketConf.PRO_ENTITLEMENT)
        openSheet()
        assertEquals(home.getString(R.string.premiums), (row(R.id.txtDownload) as TextView).text.toString())
        assertFalse(row(R.id.goPremOp).isEnabled)
    }
}
