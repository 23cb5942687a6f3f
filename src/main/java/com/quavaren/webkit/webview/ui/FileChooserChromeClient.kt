/*
 * Handles a page's file-input request by storing the WebView's callback on the fragment and
 * launching a system content picker through the fragment's launcher, whose result handler must
 * later answer and clear that callback.
 */
package com.quavaren.webkit.webview.ui

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class FileChooserChromeClient(private val fragment: WebViewFragment) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        with(fragment) {
            // Answers any still-pending earlier request with null before it is replaced, so it is
            // not left unanswered.
            fileUploadCallback?.onReceiveValue(null)
            fileUploadCallback = filePathCallback
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                val mimeTypes = fileChooserParams?.acceptTypes?.filter { it.isNotEmpty() }?.toTypedArray()
                type = if (mimeTypes.isNullOrEmpty()) {
                    "*/*"
                } else {
                    mimeTypes[0]
                }
                if (!mimeTypes.isNullOrEmpty() && mimeTypes.size > 1) {
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                }
            }

            val chooserIntent = Intent.createChooser(intent, "Select File")
            fileChooserLauncher.launch(chooserIntent)

            // Returning true tells WebView that the stored callback will be invoked later.
            return true
        }
    }
}
