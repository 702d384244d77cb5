/*
 * Robolectric tests of the home screen's visitor list, paywall and login states, run against local
 * InstagramServer and RandomUserServer stubs whose URLs go into HomeState. A saved session cookie
 * puts home on the logged-in path; with the cookie deleted, home shows the guest button text and
 * no "@" usernames. home(rows) builds HostActivityHome and waits until exactly that many rows
 * exist and are laid out. It returns the activity, each row view by position and the
 * VisitorAdapter, so views can be compared with the adapter's data. Premium comes from the stubbed
 * Purchases entitlement and is checked in both the preference and HomeState.isUserPremium.
 */
package fenvetia.igstalk.mystalker.ui.home

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.revenuecat.purchases.Purchases
import fenvetia.igstalk.mystalker.R
import fenvetia.igstalk.mystalker.TestSupport
import fenvetia.igstalk.mystalker.VisitorAdapter
import fenvetia.igstalk.mystalker.market.MarketActivity
import fenvetia.igstalk.mystalker.market.MarketConf
import fenvetia.igstalk.mystalker.ui.HostActivityHome
import fenvetia.igstalk.mystalker.util.CookieUtil
import fenvetia.igstalk.mystalker.util.HomeState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubs.servers.InstagramServer
import stubs.servers.RandomUserServer

@RunWith(RobolectricTestRunner::class)
class LoggedInHomeTest {
    private lateinit var randomUsers: RandomUserServer
    private lateinit var instagram: InstagramServer

    @Before
    fun servers() {
        randomUsers = RandomUserServer.start(0)
        instagram = InstagramServer.start(0)
        HomeState.randomUserUrl = randomUsers.baseUrl()
        HomeState.instagramUrl = instagram.baseUrl()
        TestSupport.freshProcess()
    }

    @After
    fun stop() {
        randomUsers.stop()
        instagram.stop()
    }

    /** Home with [rows] visitor rows laid out; its rows and what each is bound to. */
    private fun home(rows: Int): Triple<HostActivityHome, List<View>, VisitorAdapter> {
        val activity = Robolectric.buildActivity(HostActivityHome::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rvVisitor)
        // Both counts are needed: itemCount can match before the RecyclerView has laid out its
        // children, and findViewByPosition below needs every row attached.
        assertTrue(TestSupport.waitUntil { rv.adapter?.itemCount == rows && rv.childCount == rows })
        // findViewByPosition gives null for a position that is not laid out, so the !! turns a
        // missing row into an immediate failure.
        return Triple(activity, (0 until rows).map { rv.layoutManager!!.findViewByPosition(it)!! }, rv.adapter as VisitorAdapter)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Visibility of the rewarded-action overlay on a row.
     */
    private fun View.overlay() = findViewById<View>(R.id.lytRewardedAction).visibility

    @Test
    fun nonPremiumSeesFollowersAndInboxMaskedExceptRewardedRows() {
        CookieUtil.saveCookie(InstagramServer.sessionCookieFor("lena.voss"))
        val (activity, rows, adapter) = home(9)
        val ghost = activity.getString(R.string.ghost)
        val stalker = activity.getString(R.string.stalker)
        // Usernames are grouped by the displayed type string, and are compared with getString
        // results so the check does not depend on the wording of one locale.
        val byType = adapter.visitors.groupBy({ it.type }, { it.username })
        // The ghosts are compared as a set and the stalkers after sorting, so their order is not
        // fixed: 6 ghosts + 3 stalkers = 9 rows, matching home(9), and three usernames appear
        // under both types.
        assertEquals(setOf("marco.dellarosa", "amira.haddad", "jonas_lind", "sofia.marques", "kenji.arai", "nora.evans"), byType[ghost]!!.toSet())
        assertEquals(listOf("amira.haddad", "jonas_lind", "marco.dellarosa"), byType[stalker]!!.sorted())
        rows.forEachIndexed { p, row ->
            val v = adapter.visitors[p]
            assertEquals(v.type, row.text(R.id.tvVisitorType))
            // Positions 1 and 3 are the rewarded rows: the real name and @username are shown with
            // the overlay visible.
            if (p == 1 || p == 3) {
                assertEquals(listOf(v.name, "@" + v.username, View.VISIBLE), listOf(row.text(R.id.tvName), row.text(R.id.tvUsername), row.overlay()))
            } else {
                // Masked rows keep only the first character, e.g. username "marco.dellarosa" shows
                // as "@m******" whatever its length, and they have no overlay.
                assertEquals(listOf("${v.name[0]}***** ******", "@${v.username[0]}******", View.GONE), listOf(row.text(R.id.tvName), row.text(R.id.tvUsername), row.overlay()))
            }
        }

        // Row 1: the rewarded ad is shown and its reward lifts that row's overlay only.
        rows[1].performClick()
        // Idling lets work posted by the click run before the overlays are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, rows[1].overlay())
        assertEquals(View.VISIBLE, rows[3].overlay())

        // Another row, and the login button (now "see visitors"), open the paywall.
        val shadow = shadowOf(activity)
        // Cleared so that nextStartedActivity reflects only the clicks below.
        shadow.clearNextStartedActivities()
        rows[0].performClick()
        assertEquals(MarketActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        assertEquals(activity.getString(R.string.see_visitors), activity.window.decorView.text(R.id.textProf))
        activity.findViewById<View>(R.id.textProf).performClick()
        assertEquals(MarketActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        // Null here proves the two clicks started exactly two activities.
        assertNull(shadow.nextStartedActivity)

        // Recycled rows take the overlay and the banner of their new position.
        val rv = activity.findViewById<RecyclerView>(R.id.rvVisitor)
        // Position 5 carries the banner. Rebinding positions 2 and 6 into held rows checks that
        // binding resets the state a recycled row had: position 3 had its overlay visible,
        // position 2 is masked, so it must end GONE.
        assertEquals(View.VISIBLE, rows[5].findViewById<View>(R.id.viewAds).visibility)
        adapter.bindViewHolder(rv.getChildViewHolder(rows[3]) as VisitorAdapter.ViewHolder, 2)
        adapter.bindViewHolder(rv.getChildViewHolder(rows[5]) as VisitorAdapter.ViewHolder, 6)
        assertEquals(View.GONE, rows[3].overlay())
        assertEquals(View.GONE, rows[5].findViewById<View>(R.id.viewAds).visibility)
    }

    @Test
    fun premiumComesFromTheEntitlementAndSeesPlainRowsAndTheVisitorDialog() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("premStatus", Context.MODE_PRIVATE)
        CookieUtil.saveCookie(InstagramServer.sessionCookieFor("lena.voss"))

        // A stored premium flag without an active entitlement is dropped.
        prefs.edit().putBoolean("premStatus", true).commit()
        val (lapsed, lapsedRows, _) = home(9)
        // The read defaults to true, so this passes only if the key was written as false, not
        // merely removed.
        assertFalse(prefs.getBoolean("premStatus", true))
        assertEquals(lapsed.getString(R.string.see_visitors), lapsed.window.decorView.text(R.id.textProf))
        // Row 1 still shows the rewarded overlay, so the lapsed user is handled as non-premium
        // throughout.
        assertEquals(View.VISIBLE, lapsedRows[1].overlay())

        Purchases.activeEntitlements.add(MarketConf.PRO_ENTITLEMENT)
        val (activity, rows, adapter) = home(9)
        // The stored flag and the in-memory HomeState flag must agree.
        assertTrue(prefs.getBoolean("premStatus", false) && HomeState.isUserPremium)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvLogin).visibility)
        rows.forEachIndexed { p, row ->
            val v = adapter.visitors[p]
            // Every row is plain: full name, @username and no overlay.
            assertEquals(listOf(v.name, "@" + v.username, View.GONE), listOf(row.text(R.id.tvName), row.text(R.id.tvUsername), row.overlay()))
        }
        // Cleared so that a paywall start from the click below would be caught.
        shadowOf(activity).clearNextStartedActivities()
        rows[1].performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(adapter.visitors[1].name, dialog.findViewById<TextView>(R.id.tvVisitorName).text.toString())
        // With goPrems hidden and no activity started, a premium click opens the visitor dialog
        // instead of the paywall.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.goPrems).visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun refusedSessionLeavesTheAppUpWithTheErrorLogged() {
        // The test expects InstagramServer to refuse this cookie with a 403, which home logs under
        // the ERROR tag.
        CookieUtil.saveCookie("sessionid=6021538847%3Aexpired%3A1; ds_user_id=6021538847")
        val activity = Robolectric.buildActivity(HostActivityHome::class.java).setup().get()
        assertTrue(TestSupport.waitUntil { ShadowLog.getLogsForTag("ERROR").isNotEmpty() })
        assertTrue(ShadowLog.getLogsForTag("ERROR")[0].msg.contains("403"))
        // getLatestDialog must be non-null here, so a dialog was created; the test requires it to
        // be dismissed by the time the error is logged.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)
        // No adapter was set after the failure, yet the activity stays open.
        assertNull(activity.findViewById<RecyclerView>(R.id.rvVisitor).adapter)
    }

    @Test
    fun afterLogoutHomeAsksTheRandomUserServer() {
        CookieUtil.saveCookie(InstagramServer.sessionCookieFor("lena.voss"))
        // Saving and then deleting runs deleteCookie on a real stored value before home is built.
        CookieUtil.deleteCookie()
        val (activity, _, _) = home(20)
        assertEquals(activity.getString(R.string.login), activity.window.decorView.text(R.id.textProf))
        // findViewById on the decor view gives the first tvUsername in the hierarchy; the test
        // expects it without the "@" used for logged-in accounts.
        assertFalse(activity.window.decorView.text(R.id.tvUsername).startsWith("@"))
    }
}
