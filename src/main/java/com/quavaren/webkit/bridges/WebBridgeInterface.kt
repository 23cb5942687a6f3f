/*
 * Dispatches page calls by name to registered bridges and sends each JSON answer back into the
 * page. The lookup happens on the calling thread and the bridge runs in the given scope. The
 * result, or an error object, goes to the resolve callback on the main thread. Registering a name
 * again replaces the earlier bridge.
 */
package com.quavaren.webkit.bridges

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * Registered on the WebView as "AndroidBridge"; android-bridge.js posts each call here and gets the
 * result back through window.AndroidBridgeCallbacks. The script also reports when the page is ready.
 * The JavascriptInterface methods run on the WebView's own thread.
 */
class WebBridgeInterface(
    private val webView: WeakReference<WebView>,
    private val scope: CoroutineScope,
    private val onPageLoaded: () -> Unit = {},
    private val insets: () -> IntArray
) {
    // Keeps each bridge with its parameter class so the JSON parses to the exact type the bridge
    // takes; null or empty params parse as "{}".
    private class Entry<P : WebBridgeParams>(val bridge: WebBridge<P>, val paramsClass: Class<P>) {
        suspend fun call(json: String?): JsonObject =
            bridge.call(gson.fromJson(if (json.isNullOrEmpty()) "{}" else json, paramsClass))
    }

    private val bridges = HashMap<String, Entry<*>>()

    fun <P : WebBridgeParams> register(bridge: WebBridge<P>, paramsClass: Class<P>) {
        bridges[bridge.bridgeName] = Entry(bridge, paramsClass)
    }

    @JavascriptInterface
    fun postMessage(bridgeName: String?, callId: String?, params: String?) {
        val entry = bridges[bridgeName]
        scope.launch {
            val result = if (entry == null) {
                // An unknown name still answers, with an error object, so the page's call is not
                // left waiting.
                error("Unknown bridge: $bridgeName")
            } else {
                try {
                    entry.call(params)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    error(e.message ?: e.javaClass.simpleName)
                }
            }
            withContext(Dispatchers.Main) {
                // callId is JSON-encoded into a string literal while the result is inlined as an
                // object; if the WebView has been collected, the answer is dropped.
                webView.get()?.evaluateJavascript(
                    "window.AndroidBridgeCallbacks.resolve(${gson.toJson(callId)}, $result)",
                    null
                )
            }
        }
    }

    @JavascriptInterface
    fun pageLoaded() {
        onPageLoaded()
    }

    @JavascriptInterface
    fun getInsets(): String {
        // The insets function must return at least two values, top first, then bottom.
        val values = insets()
        return JsonObject().apply {
            addProperty("top", values[0])
            addProperty("bottom", values[1])
        }.toString()
    }

    private fun error(message: String) = JsonObject().apply { addProperty("error", message) }

    companion object {
        const val NAME = "AndroidBridge"
        private val gson = Gson()
    }
}
