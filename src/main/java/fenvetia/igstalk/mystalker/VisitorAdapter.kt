/*
 * Binds a list of visitors into RecyclerView rows, choosing for each row whether to show the
 * visitor in full or masked and blurred, and whether to show a banner ad. onCreateViewHolder
 * inflates the row layout and passes the three callbacks to each ViewHolder. onBindViewHolder
 * hands the item and its adapter position to bindForecast, which does all the per-row work.
 * Masking reads CookieUtil.userLogged() and HomeState.isUserPremium at bind time, so a change in
 * either shows only on rows bound after it. A row click reports the visitor, its position and the
 * row view through the callbacks.
 */
package fenvetia.igstalk.mystalker

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlinx.android.synthetic.main.item_visitor.view.*

import fenvetia.igstalk.mystalker.model.Visitor
import fenvetia.igstalk.mystalker.util.CookieUtil
import fenvetia.igstalk.mystalker.util.HomeState

/**
 * visitors is a plain var with no custom setter, so assigning a new list does not by itself notify
 * the adapter of the change.
 */
class VisitorAdapter(
    var visitors: List<Visitor>,
    private val itemClick: (Visitor) -> Unit,
    private val mPosition: (Int) -> Unit,
    private val mView: (View) -> Unit
) : RecyclerView.Adapter<VisitorAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return visitors.size
    }

    /**
     * The position given here is the one captured by the row's click listener.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bindForecast(visitors[position], position)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_visitor, parent, false)
        return ViewHolder(inflatedView, itemClick, mPosition, mView)
    }

    class ViewHolder(
        view: View,
        private val itemClick: (Visitor) -> Unit,
        private val mPosition: (Int) -> Unit,
        private val mView: (View) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        @SuppressLint("ResourceType")
        fun bindForecast(visitor: Visitor, mPosition: Int) = with(itemView) {
            val context = itemView.context
            // A recycled row drops the rewarded overlay of its previous position.
            lytRewardedAction.visibility = View.GONE

            if(CookieUtil.userLogged()) {
                if (!HomeState.isUserPremium) {
                    // Non-premium users only see masked names and a blurred picture
                    if (visitor.name.isNotEmpty()) {
                        // replaceAfter cuts at the first occurrence of the first character, which
                        // is index 0, so "Anna Lee" becomes "A***** ******".
                        tvName?.text =
                            visitor.name.replaceAfter(visitor.name[0], "***** ******")
                    } else tvName?.text = "s***** *****"

                    if (visitor.username.isNotEmpty()) {
                        tvUsername.text =
                            "@" + visitor.username.replaceAfter(visitor.username[0], "******")
                    } else tvUsername.text = "@x******"

                    Glide.with(context)
                        .load(visitor.image)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(23, 2)))
                        .into(imgVisitorImage)

                    // For non-premium users, rows at positions 1 and 3 undo the masking and blur
                    // and make the rewarded overlay visible.
                    if (mPosition == 1 || mPosition == 3) {
                        tvName.text = visitor.name
                        tvUsername.text = "@" + visitor.username
                        tvVisitorType.text = visitor.type
                        lytRewardedAction.visibility = View.VISIBLE
                        Glide.with(context).load(visitor.image).into(imgVisitorImage)
                        lytRewardedAction.alpha = 0.99F
                    }
                } else {
                    tvName.text = visitor.name
                    tvUsername.text = "@" + visitor.username
                    tvVisitorType.text = visitor.type
                    Glide.with(context).load(visitor.image).into(imgVisitorImage)
                }
            } else{
                tvName.text = visitor.name
                tvUsername.text = "@" + visitor.username
                tvVisitorType.text = visitor.type
                Glide.with(context).load(visitor.image).into(imgVisitorImage)
            }
            // This runs after every branch, so the type label is filled whichever branch ran.
            tvVisitorType.text = visitor.type

            // The ad view is hidden first so that a recycled row does not keep the ad from an
            // earlier position.
            viewAds.visibility = View.GONE
            // Ads show at positions 5, 10, 15 and so on. Position 0 passes the modulo test but
            // fails the check below.
            if(mPosition%5 == 0) {
                if (mPosition > 4) {
                    // Each qualifying bind calls initialize again and issues a new ad request for
                    // that row.
                    MobileAds.initialize(context)
                    val adRequest = AdRequest.Builder().build()
                    adBannerView.loadAd(adRequest)
                    viewAds.visibility = View.VISIBLE
                }
            }

            when {
                // Types are matched against string resources, so visitor.type must hold exactly
                // the resource text. If none of the three matches, the tint and colour from an
                // earlier bind stay in place.
                visitor.type == context.getString(R.string.ghost) -> {
                    tvVisitorType.backgroundTintList  = ContextCompat.getColorStateList(context, R.color.lightOrange)
                    tvVisitorType.setTextColor(
                        ContextCompat.getColor(
                            tvVisitorType.context,
                            R.color.lightOrange
                        )
                    )
                }
                visitor.type == context.getString(R.string.stalker) -> {
                    tvVisitorType.backgroundTintList = ContextCompat.getColorStateList(context, R.color.darkRed)
                    tvVisitorType.setTextColor(
                        ContextCompat.getColor(
                            tvVisitorType.context,
                            R.color.darkRed
                        )
                    )
                }
                visitor.type == context.getString(R.string.friend) -> {
                    tvVisitorType.backgroundTintList = ContextCompat.getColorStateList(context, R.color.lightBlue)
                    tvVisitorType.setTextColor(
                        ContextCompat.getColor(
                            tvVisitorType.context,
                            R.color.lightBlue
                        )
                    )
                }
            }
            // The listener is replaced on each bind, so a click always reports the visitor and
            // position from the latest bind.
            setOnClickListener {
                itemClick(visitor)
                this@ViewHolder.mPosition(mPosition)
                mView(itemView)
            }
        }
    }
}
