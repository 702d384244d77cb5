package fenvetia.igstalk.mystalker.ui.home

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback : RewardedAdLoadCallback() {
    override fun onRewardedAdLoaded() {}
    override fun onRewardedAdFailedToLoad(adError: LoadAdError) {}
}
