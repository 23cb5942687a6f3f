package com.quavaren.webkit.webview.ui

import com.application.zomato.eduikit.ncv.NoContentView

/**
 * Type 0 shows the error state on the [WebViewFragment] target unless it is hidden;
 * any other type invokes the target as a function.
 */
class WebViewRunnable(
    val target: Any?,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            // Type 0 requires a WebViewFragment target and any other type requires a () -> Unit; a
            // mismatch throws ClassCastException.
            0 -> {
                (target as WebViewFragment).let { context ->
                    if (!(context.binding?.noContentView?.getCurrentNCVState() == NoContentView.NCVState.Hidden)) {
                        context.binding?.let {
                            NoContentView.setState(
                                it.noContentView,
                                NoContentView.NCVState.TypeError(),
                                null,
                                false,
                                6
                            )
                        }
                    }
                }
            }

            else -> (target as () -> Unit).invoke()
        }
    }
}
