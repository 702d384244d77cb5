/*
 * Checks the banner and interstitial helpers of the admob package through their shared static
 * fields. Each test starts from freshProcess and a plain Activity.
 */
package fenvetia.igstalk.mystalker.admob

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import fenvetia.igstalk.mystalker.TestSupport
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private fun activity(): Activity {
        TestSupport.freshProcess()
        return Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun bannerIsAddedAndLoadedOnlyWhenShowBannerIsOn() {
        val activity = activity()
        AdmobAds.ads_bol = false
        // Builds two frames, the first with SHOW_BANNER off and the second with it on, so only the
        // second should get the AdView as a child.
        val frames = listOf(false, true).map { on ->
            constants.SHOW_BANNER = on
            FrameLayout(activity).also { AdmobAds.AdmobBanner(AdView(activity), it) }
        }
        assertEquals(listOf(0, 1), frames.map { it.childCount })
        assertTrue(frames[1].getChildAt(0) is AdView)
        // ads_bol is still false straight after the call and turns true only once the main looper
        // runs, so the banner's load result arrives through a posted task.
        assertFalse(AdmobAds.ads_bol)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AdmobAds.ads_bol)
    }

    @Test
    fun interstitialIsRequestedWhenMissingAndShownWhenLoaded() {
        val activity = activity()
        // The first call, with no ad held, requests one. The second call, once an ad is loaded,
        // shows it and sets the field back to null.
        InterstitialAds.mInterstitialAd = null
        InterstitialAds.showInterstitialAds(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(InterstitialAds.mInterstitialAd)
        InterstitialAds.showInterstitialAds(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(InterstitialAds.mInterstitialAd)
    }
}
