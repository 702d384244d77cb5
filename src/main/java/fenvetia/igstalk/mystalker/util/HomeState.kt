package fenvetia.igstalk.mystalker.util

import fenvetia.igstalk.mystalker.admob.constants
import fenvetia.igstalk.mystalker.market.MarketActivity

/**
 * App-wide settings: remote config overwrites them at launch, and the server addresses can be
 * pointed elsewhere by a run.
 */
class HomeState {
    companion object {
        var admobInterstitialId: String = constants.INTERSTITIAL_ID
        var admobRewardedId: String = constants.ODULLU_ID
        var mixPanelToken: String = MarketActivity.MIXPANEL_TOKEN
        var privacyUrl: String = "https://app.example/privacy"
        var appSatis: Boolean = false
        var isUserPremium: Boolean = false

        var randomUserUrl: String = "https://randomuser.me/"
        var instagramUrl: String = "https://i.instagram.com/api/v1/"
        var loginUrl: String = "https://www.instagram.com/accounts/login/"
    }
}
