/*
 * Tests the home of a logged-out user in HostActivityHome against a RandomUserServer, whose base
 * URL goes into HomeState before any activity is built. Opening the home shows a welcome dialog
 * and a loading dialog and fetches 21 users. The first user fills the header, and the other twenty
 * become visitor rows, each with a friend, ghost or stalker badge. Tests that need the data wait
 * with TestSupport.waitUntil, which keeps running the main looper, instead of asserting right
 * after setup. Each test gets a new server, which tearDown stops.
 */
package fenvetia.igstalk.mystalker.ui.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import fenvetia.igstalk.mystalker.R
import fenvetia.igstalk.mystalker.TestSupport
import fenvetia.igstalk.mystalker.market.MarketActivity
import fenvetia.igstalk.mystalker.ui.HostActivityHome
import fenvetia.igstalk.mystalker.util.HomeState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubs.servers.RandomUserServer
import java.net.URL

/** The home of a user who has not logged in, fed by the random-user stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private lateinit var server: RandomUserServer

    @Before
    fun setUp() {
        server = RandomUserServer.start(0)
        HomeState.randomUserUrl = server.baseUrl()
        TestSupport.freshProcess()
    }

    @After
    fun tearDown() = server.stop()

    private fun openHome(): Activity = Robolectric.buildActivity(HostActivityHome::class.java).setup().get()

    /** The visitor rows once the list has arrived and been laid out. */
    private fun rows(activity: Activity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rvVisitor)
        // Fails the test if twenty row views are not attached within the default 5000 ms.
        assertTrue(TestSupport.waitUntil { list.childCount == 20 })
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun welcomeDialogOpensAndOkClosesIt() {
        openHome()
        // Right after setup, the most recently shown dialog is the welcome one.
        val welcome = ShadowDialog.getLatestDialog()
        assertTrue(welcome.isShowing)
        // The OK control is the first child of the okButton group.
        welcome.findViewById<ViewGroup>(R.id.okButton).getChildAt(0).performClick()
        assertFalse(welcome.isShowing)
    }

    @Test
    fun headerShowsFirstUserAndListTheOtherTwentyWithColouredBadges() {
        // A second server answers its first request as this one answers the app's: the same 21 users.
        val twin = RandomUserServer.start(0)
        val users = try {
            // Keeps (full name, username) pairs in response order, so index 0 is the expected
            // header user.
            JsonParser().parse(URL(twin.baseUrl() + "api/?results=21").readText())
                .asJsonObject.getAsJsonArray("results").map { it.asJsonObject }
                .map { it["name"].asJsonObject.let { n -> n["first"].asString + " " + n["last"].asString } to
                    it["login"].asJsonObject["username"].asString }
        } finally {
            twin.stop()
        }
        val activity = openHome()
        // Exactly two dialogs have been shown; the latest is the welcome dialog, so the single
        // other one is the loading dialog.
        val loading = ShadowDialog.getShownDialogs().single { it !== ShadowDialog.getLatestDialog() }
        val rows = rows(activity)
        val root = activity.window.decorView

        assertFalse(loading.isShowing)
        assertEquals(users[0].first, text(root, R.id.tvName))
        assertEquals(users[0].second, text(root, R.id.tvUsername))
        // The follow, follower and post counts are only checked against a range, not against a
        // fixed number.
        assertTrue(text(root, R.id.tvFollowNumber).toInt() in 200 until 1000)
        assertTrue(text(root, R.id.tvFollowerNumber).toInt() in 500 until 5000)
        assertTrue(text(root, R.id.tvPostNumber).toInt() in 80 until 300)
        assertEquals(View.GONE, root.findViewById<View>(R.id.btPremium).visibility)
        // The profile image arrives later than the text, so it is awaited on its own.
        assertTrue(TestSupport.waitUntil { root.findViewById<ImageView>(R.id.imgUser).drawable != null })
        // Only the shape of the timestamp is checked, since its value depends on the current time.
        assertTrue(text(root, R.id.tvLastUpdate).matches(Regex("Last update:\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))

        // Both sides are sorted, so the row order need not match the response order, and the
        // header user is dropped.
        assertEquals(users.drop(1).map { it.first }.sorted(), rows.map { text(it, R.id.tvName) }.sorted())
        assertEquals(users.drop(1).map { "@" + it.second }.sorted(), rows.map { text(it, R.id.tvUsername) }.sorted())
        // Each badge text maps to one colour, and getValue fails the test on any badge text
        // outside these three.
        val colours = mapOf(
            activity.getString(R.string.friend) to R.color.lightBlue,
            activity.getString(R.string.ghost) to R.color.lightOrange,
            activity.getString(R.string.stalker) to R.color.darkRed
        )
        for (row in rows) {
            val badge = row.findViewById<TextView>(R.id.tvVisitorType)
            val colour = ContextCompat.getColor(activity, colours.getValue(badge.text.toString()))
            assertEquals(colour, badge.currentTextColor)
            // Both the text colour and the background tint must equal the mapped colour.
            assertEquals(colour, badge.backgroundTintList!!.defaultColor)
        }
    }

    @Test
    fun tappedRowOpensItsVisitorDialogWhoseButtonsCloseItOrOpenThePaywall() {
        val activity = openHome()
        val rows = rows(activity)

        rows[2].performClick()
        val first = ShadowDialog.getLatestDialog()
        // The dialog's name and username must come from the tapped row.
        assertEquals(text(rows[2], R.id.tvName), text(first.window!!.decorView, R.id.tvVisitorName))
        assertEquals(text(rows[2], R.id.tvUsername), text(first.window!!.decorView, R.id.tvVisitorUsername))
        first.findViewById<ViewGroup>(R.id.btnOks).getChildAt(0).performClick()
        assertFalse(first.isShowing)
        // OK only closes the dialog and starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)

        rows[7].performClick()
        val second = ShadowDialog.getLatestDialog()
        // Each tap builds a new dialog rather than reusing the first one.
        assertNotSame(first, second)
        assertEquals(text(rows[7], R.id.tvUsername), text(second.window!!.decorView, R.id.tvVisitorUsername))
        // goPrems both dismisses the dialog and starts the paywall.
        second.findViewById<View>(R.id.goPrems).performClick()
        assertFalse(second.isShowing)
        assertEquals(MarketActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun loginButtonOpensTheLoginScreen() {
        val activity = openHome()
        // Waits for the rows first, so loading has finished before the login button is checked.
        rows(activity)
        val login = activity.findViewById<ViewGroup>(R.id.tvLogin)
        assertEquals(View.VISIBLE, login.visibility)
        login.getChildAt(0).performClick()
        // The navigation runs on the main looper, so it is idled before the destination is read.
        shadowOf(activity.mainLooper).idle()
        assertEquals(R.id.webViewFragment, activity.findNavController(R.id.navigation_home).currentDestination!!.id)
    }

    @Test
    fun serverDownEndsLoadingLogsTheErrorAndTheAppStaysUp() {
        val down = RandomUserServer.start(0)
        HomeState.randomUserUrl = down.baseUrl()
        // Starting and then stopping a server leaves an address where nothing listens, so the
        // home's request fails.
        down.stop()
        val activity = openHome()
        val loading = ShadowDialog.getShownDialogs().single { it !== ShadowDialog.getLatestDialog() }

        // Waits until the failure is logged under the tag ERROR.
        assertTrue(TestSupport.waitUntil { ShadowLog.getLogsForTag("ERROR").isNotEmpty() })
        // The request went to the configured address, not the app's built-in one.
        assertTrue(ShadowLog.getLogsForTag("ERROR")[0].msg.contains(down.baseUrl().removePrefix("http://").trimEnd('/')))
        assertFalse(loading.isShowing)
        assertFalse(activity.isFinishing)
        // No user reached the header, so tvName stays empty.
        assertEquals("", text(activity.window.decorView, R.id.tvName))
    }
}
