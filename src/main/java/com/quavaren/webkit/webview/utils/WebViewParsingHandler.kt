package com.quavaren.webkit.webview.utils

import com.quavaren.webkit.webview.ui.WebViewFragment
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * Reads the screen's init model: the page to open (the model's url, else the deeplink's "url"
 * parameter) and the settings the web view client consults.
 */
class WebViewParsingHandler(initModel: WebViewFragment.InitModel?) {

    val url: String? = initModel?.url ?: initModel?.deeplinkParams?.get("url")

    val config = Config(GoOutComponent(FeatureProvider()))

    class Config(val goOutComponent: GoOutComponent?)

    class GoOutComponent(val featureProvider: FeatureProvider?)

    class FeatureProvider {
        fun getFeatureFlags(): FeatureFlags? =
            FeatureFlags(BasePreferencesManager.getBoolean("web_view_image_caching_disabled", false))
    }

    class FeatureFlags(val isImageCachingDisabled: Boolean)
}
