package com.application.zomato.gooutandroid.location

import android.net.Uri
import android.os.Bundle
import com.application.edition.commons.base.BaseDActivity
import com.application.zomato.gooutandroid.deeplink.DeeplinkUtils
import com.quavaren.webkit.webview.ui.WebViewFragment

/**
 * Stands between the deeplink activity and its base. While BaseDeeplinkActivity is out of the build (the screens
 * it names are not all written), this routes the hosts whose screens exist and finishes on any other.
 */
abstract class BaseLocationActivity : BaseDActivity() {

    fun handleDeeplink(uri: Uri?, data: Bundle?) {
        val link = uri ?: DeeplinkUtils.extractUri(intent)
        when (link?.host) {
            "webview" -> navigate(
                WebViewFragment.newInstance(
                    WebViewFragment.InitModel(null, DeeplinkUtils.extractParams(link), data?.getString("shimmerType"))
                ),
                tag = "WebView"
            )
            else -> finish()
        }
    }
}
