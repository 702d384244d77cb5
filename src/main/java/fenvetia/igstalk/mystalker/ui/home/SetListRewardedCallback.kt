package fenvetia.igstalk.mystalker.ui.home

import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import es.dmoral.toasty.Toasty
import kotlin.random.Random
import fenvetia.igstalk.mystalker.R
import fenvetia.igstalk.mystalker.subs.abonetry
import android.content.Intent

class SetListRewardedCallback(private val clickLambda: VisitorClickLambda, private val clickedView: View) : RewardedAdCallback() {
    override fun onRewardedAdClosed() {
        clickLambda.fragment.loadRewardedAd()
        if(Random.nextFloat() <= 0.7f) {
            val intent = Intent(clickLambda.view.context, abonetry::class.java)
            clickLambda.fragment.startActivity(intent)
        }
    }

    override fun onRewardedAdFailedToShow(adError: AdError) {
        Toasty.warning(clickLambda.fragment.requireContext(), clickLambda.fragment.getString(R.string.ad_could_load), Toast.LENGTH_SHORT, true).show()
        clickLambda.fragment.loadRewardedAd()
    }

    override fun onRewardedAdOpened() {
        clickLambda.fragment.loadRewardedAd()
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        clickLambda.fragment.loadRewardedAd()
        clickedView.findViewById<ConstraintLayout>(R.id.lytRewardedAction).visibility = View.GONE
    }
}
