/*
 * Forwards each activity result to the view model's current HTTP request callback; when none is
 * set, the result is dropped.
 */
package com.quavaren.webkit.webview.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class HttpRequestResultHandler(private val fragment: WebViewFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.getViewModel().httpRequestCallback?.let { httpRequestBridge ->
            httpRequestBridge.onResult(result)
        }
    }
}
