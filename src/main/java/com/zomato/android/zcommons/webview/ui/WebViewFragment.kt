package com.zomato.android.zcommons.webview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

// The commons web page, with only the members its retry overlay uses; nothing opens it yet.
open class WebViewFragment : Fragment() {

    // The URL the page shows.
    var pageSource: String? = null

    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).also { webView = it }

    fun loadPage(source: String?) {
        pageSource = source
        source?.let { webView?.loadUrl(it) }
    }
}
