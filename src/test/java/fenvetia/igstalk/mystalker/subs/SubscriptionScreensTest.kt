/*
 * Checks the subscription screens abonetry, abone and satis against SKUs added to
 * BillingClient.catalogue, which freshProcess empties before each test. abonetry shows a
 * description with the yearly price and a five-minute countdown. abone fills four price labels,
 * and satis builds its button text from the catalogue. When there are no SKUs, or a price cannot
 * be parsed, the default labels remain.
 */
package fenvetia.igstalk.mystalker.subs

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import fenvetia.igstalk.mystalker.R
import fenvetia.igstalk.mystalker.TestSupport
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SubscriptionScreensTest {

    @Before
    fun fresh() = TestSupport.freshProcess()

    /**
     * Adds one SkuDetails with the given id, price and type (subs by default) to the shared
     * catalogue, where it stays for every screen built later in the same test.
     */
    private fun sku(id: String, price: String, type: String = "subs") =
        BillingClient.catalogue.add(SkuDetails("{\"productId\":\"$id\",\"type\":\"$type\",\"price\":\"$price\"}"))

    /**
     * Builds an abone screen and returns its labels in the order yearly old, yearly, monthly,
     * monthly old.
     */
    private fun abone() = buildActivity(abone::class.java).setup().get()
        .run { listOf(yearlyPriceOld, yearlyPrice, monthlyPrice, monthlyPriceOld).map { it.text.toString() } }

    /**
     * Advances the main looper's clock by whole seconds and runs every task that falls due in that
     * span.
     */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun trialCountsDownEachSecondClosesAtZeroAndShowsYearlyPrice() {
        sku("yearly", "€49,99")
        val screen = buildActivity(abonetry::class.java).setup().get()
        assertEquals(screen.getString(R.string.metinF) + " €49,99" + screen.getString(R.string.yearly), screen.descriptionText.text.toString())
        val left = screen.trialDurationMillis
        // Starts near 300 000 ms, five minutes; a little may already have passed by the first
        // read.
        assertTrue(left in 299_001..300_000)
        pass(1)
        assertEquals(left - 1000, screen.trialDurationMillis)
        assertEquals("04:58", screen.timerText.text.toString())
        // Ticks are 1000 ms each, so 1 + 238 = 239 s in, 01:00 is left, and 61 more seconds (300
        // in all) reach zero and finish the screen.
        pass(238)
        assertEquals("01:00", screen.timerText.text.toString())
        assertFalse(screen.isFinishing)
        pass(61)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aboneShowsEachPriceWithItsWeeklyOrMonthlyEquivalent() {
        sku("monthly", "€9,99")
        sku("weekly", "€2,99")
        // Worked example: €9,99 / 4 = 2.4975 shows as €2,49, and €2,99 × 4 shows as €11,96. The
        // comma decimal mark is kept in both.
        assertEquals(listOf("€9,99 / month", "€2,49 / week", "€2,99 / week", "€11,96 / month"), abone())
    }

    @Test
    fun satisButtonTakesTheLastAnswer() {
        sku("monthly", "€9,99")
        assertEquals("€9,99 per month", buildActivity(satis::class.java).setup().get().getButton.text.toString())
        sku("reklamsiz", "€19,99", "inapp")
        // With both a subs monthly SKU and an inapp reklamsiz SKU in the catalogue, the button
        // shows the inapp text.
        assertEquals("Remove ads forever for €19,99", buildActivity(satis::class.java).setup().get().getButton.text.toString())
    }

    @Test
    fun noSkusOrUnparsablePricesLeaveTheLabels() {
        val trial = buildActivity(abonetry::class.java).setup().get()
        assertEquals(trial.getString(R.string.trial_description), trial.descriptionText.text.toString())
        assertEquals("Remove ads", buildActivity(satis::class.java).setup().get().getButton.text.toString())
        assertEquals(List(4) { "--" }, abone())
        sku("monthly", "€1.299,00")
        sku("weekly", "US$2.99")
        // Neither €1.299,00 nor US$2.99 yields an equivalent, so those two labels keep "--", while
        // the plain price labels still show.
        assertEquals(listOf("€1.299,00 / month", "--", "US$2.99 / week", "--"), abone())
    }
}
