/*
 * The fragment only inflates and configures the WebView; LoginWebViewClient detects the session
 * and leaves by popping this fragment off the navigation stack.
 */
package fenvetia.igstalk.mystalker.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import fenvetia.igstalk.mystalker.R
import fenvetia.igstalk.mystalker.model.cookie.MyCookie
import fenvetia.igstalk.mystalker.util.CookieUtil
import fenvetia.igstalk.mystalker.util.HomeState

/**
 * Login page in a WebView. When a page finishes and the site's cookies hold a session, the cookie
 * string is saved and home is shown again, now logged in.
 */
class WebViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        // The client keeps a reference to the fragment so it can navigate once a session appears.
        webView.webViewClient = LoginWebViewClient(this)
        webView.loadUrl(HomeState.loginUrl)
    }

    class LoginWebViewClient(private val fragment: WebViewFragment) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // getCookie returns null when the URL has no cookies, and in that case nothing
            // happens.
            val cookies = CookieManager.getInstance().getCookie(url) ?: return
            if (parse(cookies).sessionid.isNotEmpty()) {
                // The whole raw string is stored rather than the parsed fields, so
                // RequestInterceptor can send it unchanged as the Cookie header.
                CookieUtil.saveCookie(cookies)
                fragment.findNavController().popBackStack()
            }
        }

        /**
         * Example: "sessionid=abc; ds_user_id=42" splits into "sessionid=abc" and "
         * ds_user_id=42"; trimming drops the space, so sessionid becomes "abc" and ds_user_id
         * becomes "42". A pair without "=" gets an empty value, a value containing "=" keeps
         * everything after the first one, and a repeated name keeps its last value.
         */
        private fun parse(cookies: String): MyCookie {
            val cookie = MyCookie()
            for (pair in cookies.split(";")) {
                val value = pair.substringAfter("=", "").trim()
                when (pair.substringBefore("=").trim()) {
                    "sessionid" -> cookie.sessionid = value
                    "ds_user_id" -> cookie.ds_user_id = value
                    "csrftoken" -> cookie.csrftoken = value
                }
            }
            return cookie
        }
    }
}
