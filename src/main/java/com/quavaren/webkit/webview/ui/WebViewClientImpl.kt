/*
 * Customises page loading for the fragment's WebView. It injects a bundled JavaScript bridge as
 * each page starts and reports load, HTTP and SSL errors to analytics. A failed main-frame load
 * shows the no-content error state. It serves images from the app's bitmap cache and certain fonts
 * from bundled resources, and hands Spotify and YouTube links to external apps. It reads the
 * fragment's binding, parsing configuration and context, so it depends on that fragment being
 * attached.
 */
package com.quavaren.webkit.webview.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.application.edition.commons.crashlogger.CrashlyticsWrapper
import com.application.zomato.district.R
import com.application.zomato.eduikit.ncv.NoContentView
import com.quavaren.webkit.webview.utils.CompressorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.district.jumbo.helpers.JumboHelper
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.zimageloader.ZImageLoader

class WebViewClientImpl(private val fragment: WebViewFragment) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Inject the bundled JS bridge into every page
        val content =
            ResourceUtils.context.getAssets().open("android-bridge.js").bufferedReader().use { reader ->
                StringBuilder().apply {
                    // Line breaks are re-added so statements and line comments in the script keep
                    // their boundaries once joined into one URL.
                    var line = reader.readLine()
                    while (line != null) {
                        appendLine(line)
                        line = reader.readLine()
                    }
                }.toString()
            }
        // The script runs as a javascript: URL on the view each time any page load starts,
        // including reloads.
        view?.loadUrl("javascript:$content")
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // From API 23 the error code and description go into the event and the older callback,
        // while the other branch sends only the main-frame flag.
        if (Build.VERSION.SDK_INT >= 23) {
            JumboHelper.trackEvent(
                "EVENT_NAME_WEB_VIEW_ERROR",
                "onReceivedError: " + error?.description + ' ' + error?.errorCode + ' ' + request?.isForMainFrame,
            )
            // Only main-frame failures show the error state; failing subresources such as images
            // are tracked but otherwise ignored.
            if (request != null && request.isForMainFrame && error != null) {
                fragment.binding?.let {
                    NoContentView.setState(
                        it.noContentView,
                        NoContentView.NCVState.TypeError(),
                        null,
                        false,
                        6
                    )
                }
                // Also routes the failure to the older four-argument overload, with empty strings
                // in place of missing text.
                this.onReceivedError(
                    view,
                    error.errorCode,
                    error.description?.toString() ?: "",
                    request.url?.toString() ?: ""
                )
            }
        } else {
            JumboHelper.trackEvent(
                "EVENT_NAME_WEB_VIEW_ERROR",
                "onReceivedError: " + request?.isForMainFrame,
            )
            if (request != null && request.isForMainFrame && error != null) {
                fragment.binding?.let {
                    NoContentView.setState(
                        it.noContentView,
                        NoContentView.NCVState.TypeError(),
                        null,
                        false,
                        6
                    )
                }
                // This branch reads no code or description, so it passes 0 and an empty string.
                this.onReceivedError(
                    view,
                    0,
                    "",
                    request.url?.toString() ?: ""
                )
            }
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        JumboHelper.trackEvent(
            "EVENT_NAME_WEB_VIEW_HTTP_ERROR",
            "onReceivedError: " + errorResponse?.reasonPhrase,
        )
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        JumboHelper.trackEvent(
            "EVENT_NAME_WEB_VIEW_SSL_ERROR",
            "onReceivedError: " + error?.primaryError,
            error?.url
        )
        // The default superclass behaviour cancels the load, so the SSL error is only logged and
        // never bypassed.
        super.onReceivedSslError(view, handler, error)
    }

    /**
     * Returning null lets WebView fetch the resource itself, so a cache miss, an unmatched URL or
     * the disabling flag all fall back to the network.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return if (url != null && view != null) {

            // A missing configuration chain compares unequal to true, so substitution stays on.
            if (fragment.parsingHandler.config.goOutComponent?.featureProvider?.getFeatureFlags()?.isImageCachingDisabled == true) {
                return null
            }

            // Extensions are matched as substrings of the lowercased URL, so query strings still
            // match, but branch order decides: "a.png?x=.jpg" takes the JPEG branch.
            if (url.lowercase().contains(".jpg") || url.lowercase().contains(".jpeg")) {
                // Only bitmaps already held by the image loader are served, re-encoded into a
                // stream in the format picked by the extension.
                ZImageLoader.getCachedBitmap(url)?.let { image ->
                    val stream = CompressorUtils.compressToStream(image, Bitmap.CompressFormat.JPEG)
                    return WebResourceResponse(
                        "image/jpg",
                        "UTF-8",
                        stream
                    )
                }
            } else if (url.lowercase().contains(".png")) {
                ZImageLoader.getCachedBitmap(url)?.let { image ->
                    val stream = CompressorUtils.compressToStream(image, Bitmap.CompressFormat.PNG)
                    return WebResourceResponse(
                        "image/png",
                        "UTF-8",
                        stream
                    )
                }
            } else if (url.lowercase().contains(".webp")) {
                ZImageLoader.getCachedBitmap(url)?.let { image ->

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        CompressorUtils.compressToStream(image, Bitmap.CompressFormat.WEBP_LOSSY)
                    } else {
                        CompressorUtils.compressToStream(image, Bitmap.CompressFormat.WEBP)
                    }.run {
                        return WebResourceResponse(
                            "image/webp",
                            "UTF-8",
                            this
                        )
                    }
                }
            } else if (url.lowercase().contains(".ttf")) {
                // Serve matching vietnam fonts from the app's bundled font resources
                try {
                    val semiBoldTtfRegex = "(?i).*vietnam.*(semibold).*ttf.*".toRegex()
                    val mediumTtfRegex = "(?i).*vietnam.*(medium).*ttf.*".toRegex()
                    val regularTtfRegex = "(?i).*vietnam.*(regular).*ttf.*".toRegex()
                    val boldTtfRegex = "(?i).*vietnam.*(bold).*ttf.*".toRegex()

                    // Semibold is tested before bold because a name like Vietnam-SemiBold.ttf also
                    // matches the bold pattern and would otherwise get the wrong weight.
                    val resId = when {
                        semiBoldTtfRegex.matches(url) -> R.font.vietnam_semibold
                        mediumTtfRegex.matches(url) -> R.font.vietnam_medium
                        regularTtfRegex.matches(url) -> R.font.vietnam_regular
                        boldTtfRegex.matches(url) -> R.font.vietnam_bold
                        else -> null
                    }
                    resId?.run {
                        return CompressorUtils.openFontStream(
                            resId,
                            AtomicInitHolder.context
                        ).let {
                            WebResourceResponse(
                                "font/ttf",
                                "UTF-8",
                                it
                            )
                        }
                    }
                } catch (error: Exception) {
                    // A failing font lookup is logged, and the request falls through to a normal
                    // network load.
                    CrashlyticsWrapper.logException(error)
                }
            }

            null
        } else {
            // Without a URL or a view nothing is substituted, and the default handling applies.
            super.shouldInterceptRequest(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Either the scheme or any host containing these names qualifies, so ordinary https links
        // to such hosts also leave the WebView.
        if (request?.url?.scheme == "spotify" || request?.url?.host?.contains("spotify") == true
            || request?.url?.scheme == "youtube" || request?.url?.host?.contains("youtube") == true
        ) {
            try {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        request?.url
                    )
                )
            } catch (error: ActivityNotFoundException) {
                // The method still returns true below, so the WebView does not load the link
                // itself when no app can open it.
                Toast.makeText(fragment.context, "No app found", Toast.LENGTH_SHORT).show()
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

}
