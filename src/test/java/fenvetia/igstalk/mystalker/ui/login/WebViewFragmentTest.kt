/*
 * One end-to-end test of logging in through the login web view. From the guest home, the login
 * button loads HomeState.loginUrl, and the test then calls the WebView client's onPageFinished
 * itself, with cookies placed in CookieManager. A finished page without a session must leave the
 * user logged out and keep the web view. Once the session cookies are set, the next onPageFinished
 * must save them through CookieUtil, remove the web view and let home load the account from
 * InstagramServer. Both servers are stopped in finally, so a failed assertion still frees them.
 */
package fenvetia.igstalk.mystalker.ui.login

import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fenvetia.igstalk.mystalker.R
import fenvetia.igstalk.mystalker.TestSupport
import fenvetia.igstalk.mystalker.ui.HostActivityHome
import fenvetia.igstalk.mystalker.util.CookieUtil
import fenvetia.igstalk.mystalker.util.HomeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.servers.InstagramServer
import stubs.servers.RandomUserServer

@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {

    @Test
    fun loginSavesTheSessionCookieAndHomeLoadsTheAccount() {
        val randomUsers = RandomUserServer.start(0)
        val instagram = InstagramServer.start(0)
        try {
            HomeState.randomUserUrl = randomUsers.baseUrl()
            HomeState.instagramUrl = instagram.baseUrl()
            TestSupport.freshProcess()
            val activity = Robolectric.buildActivity(HostActivityHome::class.java).setup().get()
            // A set adapter shows the guest home has finished loading before the login click.
            assertTrue(TestSupport.waitUntil { activity.findViewById<RecyclerView>(R.id.rvVisitor).adapter != null })

            // The guest home's login button opens the login page.
            activity.findViewById<TextView>(R.id.textProf).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val webView = activity.findViewById<WebView>(R.id.webView)
            assertEquals(HomeState.loginUrl, shadowOf(webView).lastLoadedUrl)
            // Robolectric's WebView loads no pages, so the test drives the registered client's
            // callbacks by hand.
            val client = shadowOf(webView).webViewClient

            // A page finishing without a session (the login form) saves nothing and stays.
            CookieManager.getInstance().setCookie(HomeState.loginUrl, "mid=YbC2xAALAAF")
            client.onPageFinished(webView, HomeState.loginUrl)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(CookieUtil.userLogged())
            // The web view is still attached, so the user stays on the login page.
            assertNotNull(activity.findViewById(R.id.webView))

            // The site sets the session: it is saved and home is back, logged in.
            InstagramServer.sessionCookieFor("lena.voss").split("; ")
                .forEach { CookieManager.getInstance().setCookie(HomeState.loginUrl, it) }
            // The session header was split on "; " above because setCookie takes one cookie per
            // call. There is no looper idle before the next assertion, so the cookie must be saved
            // within onPageFinished itself.
            client.onPageFinished(webView, HomeState.loginUrl)
            assertTrue(CookieUtil.getCookie()!!.contains("sessionid=6021538847%3AuQ8fZr2LwK4mNp%3A7"))
            val post = { activity.findViewById<TextView>(R.id.tvPostNumber)?.text?.toString() }
            // Waiting on the post count shows the profile request has finished.
            assertTrue(TestSupport.waitUntil { post() == "57" })
            assertNull(activity.findViewById(R.id.webView))
            // The expected values are name, username, following 4, followers 6 and posts 57, as
            // served for lena.voss.
            assertEquals(
                listOf("Lena Voss", "@lena.voss", "4", "6", "57"),
                listOf(R.id.tvName, R.id.tvUsername, R.id.tvFollowNumber, R.id.tvFollowerNumber, R.id.tvPostNumber)
                    .map { activity.findViewById<TextView>(it).text.toString() }
            )
            // The avatar is waited for separately, since it may arrive after the text fields.
            assertTrue(TestSupport.waitUntil { activity.findViewById<ImageView>(R.id.imgUser).drawable != null })
        } finally {
            randomUsers.stop()
            instagram.stop()
        }
    }
}
