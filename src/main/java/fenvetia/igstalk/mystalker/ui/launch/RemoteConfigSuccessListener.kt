package fenvetia.igstalk.mystalker.ui.launch

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import fenvetia.igstalk.mystalker.util.HomeState

/**
 * Copies the fetched remote config into HomeState (an empty value keeps the current one) and
 * sets up OneSignal with the fetched app id.
 */
class RemoteConfigSuccessListener(private val activity: HostActivityLaunch) : OnSuccessListener<Boolean> {
    override fun onSuccess(activated: Boolean) {
        val config = Firebase.remoteConfig
        config.getString("admob_interstitial_id").ifEmpty { null }?.let { HomeState.admobInterstitialId = it }
        config.getString("admob_rewarded_id").ifEmpty { null }?.let { HomeState.admobRewardedId = it }
        config.getString("mixpanel_token").ifEmpty { null }?.let { HomeState.mixPanelToken = it }
        config.getString("privacy_url").ifEmpty { null }?.let { HomeState.privacyUrl = it }
        HomeState.appSatis = config.getBoolean("app_satis")
        config.getString("onesignal_app_id").ifEmpty { null }?.let { activity.setupOneSignal(it) }
    }
}
