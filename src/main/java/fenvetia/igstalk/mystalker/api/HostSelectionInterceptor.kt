package fenvetia.igstalk.mystalker.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Swaps in the host set at run time; with none set, requests pass unchanged.
 */
class HostSelectionInterceptor : Interceptor {

    @Volatile
    var host: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newHost = host ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(request.url().newBuilder().host(newHost).build()).build())
    }
}
