/*
 * Robolectric tests of the launch flow. HostActivityLaunch starts on launchFragment, moves to
 * beforeHomeFragment after a delay, and its start button (id kaydet) opens HostActivityHome. For
 * non-premium users with a loaded interstitial, the ad comes first. setUp resets process state and
 * gives Firebase Remote Config empty defaults, so no remote value is present unless a test sets
 * one. Other tests check that launch restores the saved premium flag into HomeState, still reaches
 * beforeHomeFragment after recreation, and copies remote config values into HomeState and
 * OneSignal.
 */
package fenvetia.igstalk.mystalker.ui.launch

import android.content.Context
import android.widget.Button
import androidx.navigation.findNavController
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.onesignal.OneSignal
import fenvetia.igstalk.mystalker.R
import fenvetia.igstalk.mystalker.TestSupport
import fenvetia.igstalk.mystalker.ui.HostActivityHome
import fenvetia.igstalk.mystalker.util.HomeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Before
    fun setUp() {
        TestSupport.freshProcess()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    private fun launchToBeforeHome(): HostActivityLaunch {
        val activity = Robolectric.buildActivity(HostActivityLaunch::class.java).setup().get()
        val navController = activity.findNavController(R.id.navigation_launch)
        // The start destination must be launchFragment right after setup, before the delay has
        // passed.
        assertEquals(R.id.launchFragment, navController.currentDestination!!.id)
        // The move is delayed, so the test polls for it instead of checking once.
        assertTrue(TestSupport.waitUntil(4000) { navController.currentDestination!!.id == R.id.beforeHomeFragment })
        return activity
    }

    @Test
    fun splashLeadsToBeforeHomeWhoseStartOpensHomeWhenNoAdIsLoaded() {
        MobileAds.fill = false
        val activity = launchToBeforeHome()
        val start = activity.findViewById<Button>(R.id.kaydet)
        // The button's text must be among the texts shown on screen.
        assertTrue(TestSupport.texts(activity.window.decorView).contains(start.text.toString()))

        start.performClick()

        // With MobileAds.fill set false, the click starts home directly.
        assertEquals(HostActivityHome::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun loadedInterstitialIsSkippedForPremiumAndShownFirstOtherwise() {
        val activity = launchToBeforeHome()
        val start = activity.findViewById<Button>(R.id.kaydet)

        // Premium skips the interstitial, so home is started by the click itself.
        HomeState.isUserPremium = true
        start.performClick()
        assertEquals(HostActivityHome::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        HomeState.isUserPremium = false
        start.performClick()
        // Non-premium: nothing is started at click time, because the ad is shown first.
        assertNull(shadowOf(activity).nextStartedActivity)
        // The condition is never true, so this only waits out its timeout and lets delayed work
        // run, after which home must have been started.
        TestSupport.waitUntil(500) { false }
        assertEquals(HostActivityHome::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun splashRotatedBeforeItsDelayStillLeadsToBeforeHome() {
        val controller = Robolectric.buildActivity(HostActivityLaunch::class.java).setup()
        // Recreated right after setup, before the delay that leads to beforeHomeFragment has
        // passed.
        controller.recreate()
        // The nav controller is taken from the recreated activity that the controller now holds.
        val navController = controller.get().findNavController(R.id.navigation_launch)
        assertTrue(TestSupport.waitUntil(4000) { navController.currentDestination!!.id == R.id.beforeHomeFragment })
    }

    @Test
    fun savedPremiumFlagIsRestoredAtLaunch() {
        RuntimeEnvironment.getApplication().getSharedPreferences("premStatus", Context.MODE_PRIVATE)
            .edit().putBoolean("premStatus", true).commit()

        Robolectric.buildActivity(HostActivityLaunch::class.java).setup()

        // Checked straight after setup, so the flag must be restored while the activity is being
        // created.
        assertTrue(HomeState.isUserPremium)
    }

    @Test
    fun remoteConfigValuesReachHomeStateAndOneSignal() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(
                "admob_interstitial_id" to "interstitial-1",
                "admob_rewarded_id" to "rewarded-1",
                "mixpanel_token" to "token-1",
                "privacy_url" to "http://127.0.0.1/privacy",
                "app_satis" to true,
                "onesignal_app_id" to "onesignal-1"
            )
        )

        Robolectric.buildActivity(HostActivityLaunch::class.java).setup()
        // The condition is never true, so this only waits for the asynchronous config work to
        // apply the values.
        TestSupport.waitUntil(500) { false }

        assertEquals("interstitial-1", HomeState.admobInterstitialId)
        assertEquals("rewarded-1", HomeState.admobRewardedId)
        assertEquals("token-1", HomeState.mixPanelToken)
        assertEquals("http://127.0.0.1/privacy", HomeState.privacyUrl)
        assertTrue(HomeState.appSatis)
        // OneSignal keeps the id in its delayed-init parameters until its own remote params arrive.
        val delayed = OneSignal::class.java.getDeclaredField("delayedInitParams").apply { isAccessible = true }.get(null)
        // Both the field and the getter are private, so reflection is used to read the id.
        assertEquals("onesignal-1", delayed.javaClass.getDeclaredMethod("getAppId").apply { isAccessible = true }.invoke(delayed))
    }
}
