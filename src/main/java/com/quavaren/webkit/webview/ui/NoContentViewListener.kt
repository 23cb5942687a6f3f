/*
 * Reacts to the fragment's no-content view: a retry reloads the web page, and each time the view
 * is shown an analytics event is tracked.
 */
package com.quavaren.webkit.webview.ui

import com.application.zomato.eduikit.ncv.NoContentView.NoContentListener
import com.zomato.district.jumbo.helpers.JumboHelper

class NoContentViewListener(private val fragment: WebViewFragment) : NoContentListener {
    override fun onRetryClicked() {
        fragment.reloadPage()
    }

    override fun onViewShown() {
        JumboHelper.trackEvent(
            "EVENT_NAME_NCV_ON_WEB_VIEW_SHOWN",
        )
    }
}
