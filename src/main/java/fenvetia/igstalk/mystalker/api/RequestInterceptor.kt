package fenvetia.igstalk.mystalker.api

import fenvetia.igstalk.mystalker.util.CookieUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the saved session cookie with every request once the user has logged in.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val cookie = CookieUtil.getCookie()
        if (cookie.isNullOrEmpty()) {
            return chain.proceed(chain.request())
        }
        return chain.proceed(chain.request().newBuilder().header("Cookie", cookie).build())
    }
}
