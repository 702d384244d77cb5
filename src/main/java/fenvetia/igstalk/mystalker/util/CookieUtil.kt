package fenvetia.igstalk.mystalker.util

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager

/**
 * Keeps the session cookie string that the login screen saves; a saved cookie means logged in.
 */
object CookieUtil {
    private const val PREFS = "cookie"
    private const val KEY = "cookie"

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    fun saveCookie(cookie: String) {
        prefs.edit().putString(KEY, cookie).apply()
    }

    fun getCookie(): String? = prefs.getString(KEY, null)

    /** Also clears the web view's cookies, so the login page asks again. */
    fun deleteCookie() {
        prefs.edit().remove(KEY).apply()
        CookieManager.getInstance().removeAllCookies(null)
    }

    fun userLogged(): Boolean = !getCookie().isNullOrEmpty()
}
