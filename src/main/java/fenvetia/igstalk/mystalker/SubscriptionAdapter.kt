/*
 * Displays subscription products as a RecyclerView list, one row per SkuDetails, showing its price
 * text and description. onCreateViewHolder inflates item_subs and hands each holder the same
 * itemClick lambda given to the adapter. A tap on a row passes that row's SkuDetails to this
 * lambda. Because the list is a public var, a caller that replaces it must also notify the adapter
 * before the shown rows change.
 */
package fenvetia.igstalk.mystalker

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.anjlab.android.iab.v3.SkuDetails

class SubscriptionAdapter(subscriptions: List<SkuDetails>, private val itemClick: (SkuDetails) -> Unit) :
    RecyclerView.Adapter<SubscriptionAdapter.ViewHolder>() {


    /**
     * The row count and the item bound at each position both come from this list.
     */
    var subscriptions: List<SkuDetails> = subscriptions

    override fun getItemCount(): Int {
        return subscriptions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindForecast(subscriptions[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_subs, parent, false),
            itemClick
        )
    }

    class ViewHolder(view: View, private val itemClick: (SkuDetails) -> Unit) : RecyclerView.ViewHolder(view) {

        @SuppressLint("SetTextI18n")
        fun bindForecast(subscription: SkuDetails, mPosition: Int) {
            // tvPeriod is filled from the product's description, not from a separate period field.
            itemView.findViewById<TextView>(R.id.tvPrice).text = subscription.priceText
            itemView.findViewById<TextView>(R.id.tvPeriod).text = subscription.description

            // The listener is set again on every bind, because holders are recycled and a tap must
            // report the item currently bound.
            itemView.setOnClickListener(SubscriptionClickListener(subscription, this@ViewHolder))
        }

        class SubscriptionClickListener(
            val sub: SkuDetails,
            val self: ViewHolder
        ) : View.OnClickListener {
            override fun onClick(view: View?) {
                // Calls the lambda the adapter was built with, so all rows share one handler.
                self.itemClick(
                    sub
                )

            }
        }
    }
}
