/*
 * Shows the pre-home screen, whose start button, `kaydet`, takes the user to HostActivityHome,
 * sometimes by way of an AdMob interstitial. A click is logged to Mixpanel first. Premium users,
 * and anyone whose ad has not finished loading, go straight to home. Otherwise the ad is shown,
 * and the listener set on that same tap starts home once the ad closes or is clicked. The Mixpanel
 * instance is created in onViewCreated and flushed in onDestroy.
 */
package fenvetia.igstalk.mystalker.ui.launch.beforehome

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.android.synthetic.main.fragment_before_home.*
import fenvetia.igstalk.mystalker.R
import fenvetia.igstalk.mystalker.base.BaseFragment
import fenvetia.igstalk.mystalker.ui.HostActivityHome
import fenvetia.igstalk.mystalker.util.CookieUtil
import fenvetia.igstalk.mystalker.util.HomeState

class BeforeHomeFragment : BaseFragment(), BeforeHomeFragmentContract.View {
    override fun getLayoutId(): Int {
    return R.layout.fragment_before_home
   }
    override fun initViews() {
    }

    /**
     * Assigned in initBase only when an activity is attached, so it stays uninitialized otherwise.
     */
    lateinit var mPresenter: BeforeHomeFragmentPresenter
    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Set in onViewCreated, so the click handler and onDestroy assume that callback has already
     * run.
     */
    lateinit var mixpanel: MixpanelAPI

    override fun initBase() {
        activity?.let {
            mPresenter = BeforeHomeFragmentPresenter(it.applicationContext)
            mPresenter.setView(this)
            super.setPresenter(mPresenter)
        }
    }

    override fun initVariables() {
        super.initVariables()
        // One ad is requested per initVariables call and is not requested again after it is shown.
        mInterstitialAd = InterstitialAd(activity)
        mInterstitialAd.adUnitId = HomeState.admobInterstitialId
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        kaydet.setOnClickListener {
            mixpanel.track("start_click")
            // Three cases: loaded and not premium shows the ad, loaded and premium opens home, and
            // not loaded opens home whatever the premium state.
            if (mInterstitialAd.isLoaded) {

                if (!HomeState.isUserPremium) {
                    mInterstitialAd.show()
                } else {
                    startActivity(
                        Intent(
                            requireActivity(),
                            HostActivityHome::class.java
                        )
                    )
                }
            } else {

                startActivity(
                    Intent(
                        requireActivity(),
                        HostActivityHome::class.java
                    )
                )
            }


            // Debug trace of the login and premium flags, written on every tap.
            Log.d("Adımlar", "User Logged ? : ${CookieUtil.userLogged()}"
                    + " User Premium ? : ${HomeState.isUserPremium}")
            // Closing or clicking the ad is what moves the user on to home, once. Each tap replaces
            // the previous listener.
            mInterstitialAd.adListener = object : AdListener() {
                // Per listener, so clicking the ad and then closing it still opens home only once.
                private var homeStarted = false

                override fun onAdClicked() {
                    super.onAdClicked()
                    if (homeStarted) return
                    homeStarted = true
                    startActivity(
                        Intent(
                            requireActivity(),
                            HostActivityHome::class.java
                        )
                    )
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    if (homeStarted) return
                    homeStarted = true
                    startActivity(
                        Intent(
                            requireActivity(),
                            HostActivityHome::class.java
                        )
                    )
                }
            }


        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The same top menu is used on the splash screen.
        inflater.inflate(R.menu.home_menu_top, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onDestroy() {
        // Sends queued Mixpanel events before the fragment goes away, so `start_click` and
        // `before_show` are not held back.
        mixpanel.flush()
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this flag, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
        super.onViewCreated(view, savedInstanceState)

        // getInstance is keyed by the token from HomeState, and `before_show` is recorded each
        // time the view is created.
        mixpanel = MixpanelAPI.getInstance(context, HomeState.mixPanelToken)
        mixpanel.track("before_show")

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
