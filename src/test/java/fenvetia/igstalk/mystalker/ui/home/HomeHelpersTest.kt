/*
 * Tests two HomeFragment helpers. HomeFragmentPresenter.getFollowings runs against an
 * InstagramServer loaded from a temporary data file. clickCounter's interstitial rule is checked
 * for a free user and for a premium one. Each test starts from freshProcess with randomUserUrl set
 * to a fixed loopback address.
 */
package fenvetia.igstalk.mystalker.ui.home

import android.os.Looper
import com.google.android.gms.ads.InterstitialAd
import com.revenuecat.purchases.Purchases
import fenvetia.igstalk.mystalker.R
import fenvetia.igstalk.mystalker.TestSupport
import fenvetia.igstalk.mystalker.api.ApiInterface
import fenvetia.igstalk.mystalker.market.MarketConf
import fenvetia.igstalk.mystalker.model.instagram.followers.Followers
import fenvetia.igstalk.mystalker.ui.HostActivityHome
import fenvetia.igstalk.mystalker.util.CookieUtil
import fenvetia.igstalk.mystalker.util.HomeState
import io.reactivex.Observable
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.InstagramServer
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class HomeHelpersTest {

    @Before
    fun fresh() {
        TestSupport.freshProcess()
        HomeState.randomUserUrl = "http://127.0.0.1:9/"
    }

    @Test
    fun getFollowingsAsksTheServerForTheIdsFollowings() {
        // getFollowings takes an Int id; the server's own data has only larger ids.
        val data = File.createTempFile("igdata", ".json").apply { deleteOnExit() }
        // Two accounts: session s1 belongs to 1001, and 1001 follows only 1002, so the expected
        // followings are just "Bob Lee".
        data.writeText("""{"accounts":[{"pk":"1001","username":"ann","full_name":"Ann","profile_pic":"p/1.png","session":{"sessionid":"s1"},"following":["1002"]},
            {"pk":"1002","username":"bob","full_name":"Bob Lee","profile_pic":"p/2.png","following":[]}]}""")
        val server = InstagramServer.start(0, data.path)
        try {
            CookieUtil.saveCookie("sessionid=s1")
            HomeState.instagramUrl = server.baseUrl()
            // Retrofit requests are routed to this server through RetrofitUrlManager's global
            // domain, set before the presenter is built.
            RetrofitUrlManager.getInstance().setGlobalDomain(HomeState.instagramUrl)
            val presenter = HomeFragmentPresenter(RuntimeEnvironment.getApplication())
            val api = presenter.apiInterface
            val answer = AtomicReference<Any>()
            // Wraps the presenter's ApiInterface in a dynamic proxy that forwards every call. The
            // proxy records the first value or error the returned Observable emits, so the answer
            // can be read without replacing the presenter's own subscriber.
            presenter.apiInterface = Proxy.newProxyInstance(api.javaClass.classLoader, arrayOf(ApiInterface::class.java)) { _, m, a ->
                (m.invoke(api, *a.orEmpty()) as Observable<*>).doOnEach { answer.compareAndSet(null, it.value ?: it.error) }
            } as ApiInterface
            presenter.getFollowings(1001)
            // The wait's result is ignored, so if nothing arrives within 5000 ms the next line
            // fails on the cast of null.
            TestSupport.waitUntil { answer.get() != null }
            assertEquals(listOf("Bob Lee"), (answer.get() as Followers).users.map { it.fullName })
        } finally {
            server.stop()
        }
    }

    /** For each of four clickCounter calls, whether the interstitial loaded before it was shown. */
    private fun shownOnClicks(): List<Boolean> {
        val activity = Robolectric.buildActivity(HostActivityHome::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(R.id.navigation_home)!!.childFragmentManager.fragments[0] as HomeFragment
        // mInterstitialAd is private, so it is read by reflection. It is read again each round,
        // taking the ad held just before that click.
        val field = HomeFragment::class.java.getDeclaredField("mInterstitialAd").apply { isAccessible = true }
        return (1..4).map {
            shadowOf(Looper.getMainLooper()).idle()
            val ad = field.get(home) as InterstitialAd
            home.clickCounter()
            shadowOf(Looper.getMainLooper()).idle()
            // An ad that was loaded before the click and is no longer loaded after it counts as
            // shown.
            !ad.isLoaded
        }
    }

    @Test
    fun clickCounterShowsAnInterstitialEveryThirdClickForNonPremiumOnly() {
        // For a free user, only the third of four clicks shows the ad.
        assertEquals(listOf(false, false, true, false), shownOnClicks())
        Purchases.activeEntitlements.add(MarketConf.PRO_ENTITLEMENT)
        // Both the entitlement and the stored premStatus flag are set; after that, none of the
        // four clicks shows an ad.
        RuntimeEnvironment.getApplication().getSharedPreferences("premStatus", 0).edit().putBoolean("premStatus", true).commit()
        assertEquals(listOf(false, false, false, false), shownOnClicks())
    }
}
