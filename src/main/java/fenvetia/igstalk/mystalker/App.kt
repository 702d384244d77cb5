/*
 * Sets up the process-wide singletons when the application is created, before any activity starts.
 */
package fenvetia.igstalk.mystalker

import android.app.Application
import com.revenuecat.purchases.Purchases
import fenvetia.igstalk.mystalker.di.component.AppComponent
import fenvetia.igstalk.mystalker.di.component.DaggerAppComponent
import fenvetia.igstalk.mystalker.di.module.AppModule
import fenvetia.igstalk.mystalker.di.module.NetworkModule
import fenvetia.igstalk.mystalker.market.MarketConf
import fenvetia.igstalk.mystalker.util.CookieUtil

/**
 * Builds the Dagger graph that util.Implements injects from, configures the shared Purchases
 * instance and gives CookieUtil its preferences.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Runs first because CookieUtil's preferences are lateinit, so reading a cookie before
        // this call throws.
        CookieUtil.init(this)
        // Every Implements instance injects from this component in its init block, so none may be
        // built before this assignment.
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .networkModule(NetworkModule(this))
            .build()
        Purchases.configure(this, MarketConf.API_KEY)
    }

    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var appComponent: AppComponent
    }
}
