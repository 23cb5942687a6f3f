/*
 * State that outlives the web view fragment's views: the window insets in pixels, which the
 * fragment converts to dp for the page, and the bridge callbacks waiting on activity results.
 */
package com.quavaren.webkit.webview.vm

import androidx.lifecycle.ViewModel
import com.quavaren.webkit.bridges.httpRequest.HttpRequestBridge
import com.quavaren.webkit.bridges.offerWall.OfferWallCouponCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WebViewViewModel @Inject constructor() : ViewModel() {

    var topInset: Int = 0

    var bottomInset: Int = 0

    var httpRequestCallback: HttpRequestBridge? = null

    var offerWallCallback: OfferWallCouponCallback? = null
}
