/*
 * Launch activity that hosts the navigation graph and starts the app's third-party SDKs.
 * `onCreate` loads the stored premium flag into `HomeState` and starts a Firebase Remote Config
 * fetch with listeners. It then initializes Facebook, Mobile Ads and Mixpanel, and records an open
 * event. `onDestroy` undoes part of this: it flushes Mixpanel and stops DeltaDNA, which `onCreate`
 * started first. `setupOneSignal` needs the OneSignal app id from its caller.
 */
package fenvetia.igstalk.mystalker.ui.launch

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.deltadna.android.sdk.DDNA
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.MobileAds
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.onesignal.OneSignal
import org.json.JSONException
import org.json.JSONObject
import fenvetia.igstalk.mystalker.R
import fenvetia.igstalk.mystalker.util.HomeState

class HostActivityLaunch : AppCompatActivity() {

    private lateinit var sharedPref: SharedPreferences
    private lateinit var navController: NavController
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    lateinit var mixpanel: MixpanelAPI
    var isPremiums = false
    /**
     * This string serves as both the preferences file name and the boolean key inside that file.
     */
    private val premStatusKey = "premStatus"


    /**
     * The navigation controller pops its own back stack first. The default back behaviour runs
     * only when there is nothing left to navigate up to.
     */
    override fun onBackPressed() {
        if (!navController.navigateUp()) super.onBackPressed()
    }

    @SuppressLint("CommitPrefEdits")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DDNA.instance().startSdk()
        setContentView(R.layout.host_activity_launch)
        // This must run after `setContentView`, because the NavController is looked up through the
        // view with this id.
        navController = findNavController(R.id.navigation_launch)
        sharedPref = getSharedPreferences(premStatusKey, Context.MODE_PRIVATE)
        sharedPref.edit()
        // A missing entry reads as false, so a fresh install starts as non-premium. `HomeState`
        // then makes the flag visible to other screens.
        isPremiums = sharedPref.getBoolean(premStatusKey,false)
        HomeState.isUserPremium = isPremiums
        // `fetchAndActivate` is asynchronous, so newly activated values reach only its listeners,
        // not the code that follows in `onCreate`. The complete listener is scoped to this
        // activity.
        firebaseRemoteConfig = Firebase.remoteConfig
        //-----------------Firebase config -----------------------------------------------------

        firebaseRemoteConfig.fetchAndActivate()
            .addOnSuccessListener(RemoteConfigSuccessListener(this))
            .addOnCompleteListener(this, RemoteConfigCompleteListener)
        //-----------------Firebase config ends------------------------------------------------------


        //----------------Facebook sdk init--------------------------------------------------------
        FacebookSdk.setAutoInitEnabled(true);
        // Auto-init is enabled first, then the SDK is initialized at once rather than lazily.
        FacebookSdk.fullyInitialize();
        AppEventsLogger.newLogger(this)

        //-----------------Facebook sdk fin ---------------------------------------------------------

        //------------------Ads sdk init-----------------------------------------------------------

        MobileAds.initialize(this)


        //-------------------Mixpanel init ---------------------------------------------------------

        mixpanel = MixpanelAPI.getInstance(this, HomeState.mixPanelToken)

        //-------------------Mixpanel fin ---------------------------------------------------------



        //-------------------track mixpanel event ---------------------------------------------------------

        try {
            // This event is tracked every time `onCreate` runs, including when the activity is
            // recreated, not only on first launch.
            val props = JSONObject()
            props.put("opens", "sucs")
            mixpanel.track("firsTime", props)
        } catch (e: JSONException) {
            // If building the properties fails, the event is skipped and logged, and startup
            // carries on.
            Log.e("MYAPP", "Unable to add properties to JSONObject", e)

        }


    }

    // Initializes OneSignal with logging turned off
    fun setupOneSignal(appId: String) {
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.NONE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId(appId)
    }

    override fun onDestroy() {

        // Flushing sends any queued Mixpanel events before the activity is destroyed. DeltaDNA is
        // stopped before `super.onDestroy`, matching its start at the top of `onCreate`.
        mixpanel.flush()
        DDNA.instance().stopSdk()
        super.onDestroy()
    }


}
