/*
 * Checks that SubscriptionAdapter binds price and period and reports taps. One holder is bound to
 * position 1 and clicked, then rebound to position 0 and clicked again. The recorded order,
 * monthly then weekly, shows that each click reports the item of the latest bind.
 */
package fenvetia.igstalk.mystalker

import android.widget.FrameLayout
import android.widget.TextView
import com.anjlab.android.iab.v3.SkuDetails
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubscriptionAdapterTest {

    /**
     * Only the id, price and description differ between skus, and the description is what appears
     * as the period text.
     */
    private fun sku(id: String, price: String, period: String) = SkuDetails(JSONObject().put("productId", id)
        .put("type", "subs").put("price", price).put("description", period).put("price_amount_micros", 2990000))

    @Test
    fun bindsPriceAndPeriodAndHandsTheBoundItemToTheCallback() {
        val weekly = sku("weekly", "€2,99", "1 week")
        val monthly = sku("monthly", "€9,99", "1 month")
        val tapped = mutableListOf<SkuDetails>()
        val adapter = SubscriptionAdapter(listOf(weekly, monthly)) { tapped += it }
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(listOf("€9,99", "1 month"), listOf(R.id.tvPrice, R.id.tvPeriod).map { holder.itemView.findViewById<TextView>(it).text.toString() })
        holder.itemView.performClick()
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()
        assertEquals(listOf(monthly, weekly), tapped)
    }
}
