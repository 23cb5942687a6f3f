/*
 * Delivers the file picker's outcome to the fragment's pending WebView upload callback and then
 * clears it, so each callback is answered once and the next chooser starts fresh.
 */
package com.quavaren.webkit.webview.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class FileChooserResultHandler(private val fragment: WebViewFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // Only the intent's single data URI is read, and a successful result with no URI still
        // delivers null.
        val res = if (result.resultCode == Activity.RESULT_OK && (data != null)) {
            val uri = data.data
            if (uri != null) {
                arrayOf(uri)
            } else {
                null
            }
        } else {
            null
        }
        if (result.resultCode == Activity.RESULT_OK && (data != null)) {
            fragment.fileUploadCallback?.onReceiveValue(res)
        } else {
            fragment.fileUploadCallback?.onReceiveValue(null)
        }
        fragment.fileUploadCallback = null
    }
}
