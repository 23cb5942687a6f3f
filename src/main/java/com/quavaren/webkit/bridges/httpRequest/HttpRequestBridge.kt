/*
 * Runs an HTTP request described by the page and answers with its status code and body text as
 * JSON. On a 401 it suspends on the main thread until onResult reports how login ended. A call
 * that hits a 401 while login is already open waits for that same outcome instead of opening
 * another login. The waiting state is kept in two fields.
 */
package com.quavaren.webkit.bridges.httpRequest

import android.app.Activity
import android.content.ActivityNotFoundException
import androidx.activity.result.ActivityResult
import com.quavaren.webkit.bridges.WebBridge
import com.quavaren.webkit.bridges.WebBridgeParams
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.resume

/**
 * Makes an HTTP request for the page. An unauthorised answer opens login through [launchLogin];
 * the request is sent once more when login comes back with RESULT_OK.
 */
class HttpRequestBridge(
    private val launchLogin: () -> Unit,
    private val client: OkHttpClient = OkHttpClient()
) : WebBridge<HttpRequestBridge.Params> {

    data class Params(
        @Expose @SerializedName("url") val url: String? = null,
        @Expose @SerializedName("method") val method: String? = null,
        @Expose @SerializedName("headers") val headers: HashMap<String, String>? = null,
        @Expose @SerializedName("body") val body: String? = null,
        @Expose @SerializedName("content_type") val contentType: String? = null
    ) : WebBridgeParams

    override val bridgeName = "httpRequest"

    /**
     * The call that opened login; non-null means a login is in progress.
     */
    private var loginContinuation: CancellableContinuation<Boolean>? = null

    /**
     * Calls that got a 401 while login was already open; they receive the same outcome.
     */
    private val loginWaiters = mutableListOf<CancellableContinuation<Boolean>>()

    override suspend fun call(params: Params): JsonObject {
        // A missing url gets an error answer, and no request is made.
        val url = params.url ?: return JsonObject().apply { addProperty("error", "url is missing") }
        var result = execute(url, params)
        // Only a status of exactly 401 starts login, and at most one retry follows. If the retry
        // also returns 401, that answer is returned.
        if (result.get("status").asInt == 401) {
            val loggedIn = withContext(Dispatchers.Main) {
                suspendCancellableCoroutine { continuation ->
                    if (loginContinuation != null) {
                        loginWaiters.add(continuation)
                        return@suspendCancellableCoroutine
                    }
                    loginContinuation = continuation
                    try {
                        launchLogin()
                    } catch (e: ActivityNotFoundException) {
                        loginContinuation = null
                        continuation.resume(false)
                    }
                }
            }
            if (loggedIn) {
                result = execute(url, params)
            }
        }
        return result
    }

    fun onResult(result: ActivityResult) {
        // A result that arrives with no login pending is ignored.
        val continuation = loginContinuation ?: return
        loginContinuation = null
        val ok = result.resultCode == Activity.RESULT_OK
        // Copied and cleared before any resume, so both fields are reset before the waiting calls
        // continue.
        val waiters = loginWaiters.toList()
        loginWaiters.clear()
        continuation.resume(ok)
        waiters.forEach { it.resume(ok) }
    }

    private suspend fun execute(url: String, params: Params): JsonObject = withContext(Dispatchers.IO) {
        // The method is upper-cased and defaults to GET; GET and HEAD send no body. Other methods
        // send the body, empty if absent, typed application/json unless set. For example, "post"
        // with no body sends an empty JSON POST.
        val method = params.method?.uppercase() ?: "GET"
        val body = if (method == "GET" || method == "HEAD") null else
            (params.body ?: "").toRequestBody((params.contentType ?: "application/json").toMediaTypeOrNull())
        val request = Request.Builder()
            .url(url)
            .headers((params.headers ?: emptyMap()).toHeaders())
            .method(method, body)
            .build()
        // use closes the response after the body is read; any status, non-2xx included, comes back
        // as data, while a network failure throws to the caller.
        client.newCall(request).execute().use { response ->
            JsonObject().apply {
                addProperty("status", response.code)
                addProperty("body", response.body?.string())
            }
        }
    }
}
