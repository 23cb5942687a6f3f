/*
 * Singleton NetworkCommunicator whose only real behavior is configuration: it reports API version
 * 1, supplies headers from HeadersProvider and chooses an interceptor per tag. Every other
 * callback, covering request, response, connection, DNS, TLS, session and token events, has an
 * empty body, so the network layer can fire them with no effect here.
 */
package com.application.edition.network

import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.b_2
import com.application.edition.login.utils.AuthTokenInterceptor
import com.zomato.commons.common.NetworkCommunicator
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor

object NetworkCallbacksImpl : NetworkCommunicator {

    override fun onRequest(request: Request) {
        // no-op
    }

    override fun onResponse(request: Request, response: Response) {
        // no-op
    }

    override fun onError(e: Throwable) {
        // no-op
    }

    /**
     * Fixed at 1 for every request.
     */
    override fun getApiVersion() = 1

    override fun onRequestTime(value: Long, url: String) {
        // no-op
    }

    override fun getHeaders(): HashMap<String, String> {
        // Returns whatever map HeadersProvider builds; this object adds and removes no header
        // itself.
        return HeadersProvider.getHeaders()
    }

    override fun getInterceptor(tag: String): Interceptor? {
        // When b_2.a is null, every tag gets null and no auth interceptor is attached. Otherwise
        // the tags auth_tag and webview get null, and any other tag, for example home, gets a new
        // AuthTokenInterceptor built from that value's authConfig on each call.
        return b_2.a?.let { atomicInitConfig ->
            if (tag == "auth_tag" || tag == "webview")
                // Exact string match: a tag differing only in case, such as Webview, still gets
                // the interceptor.
                null
            else
                AuthTokenInterceptor(atomicInitConfig.authConfig)
        }
    }

    override fun onUrlRequested(url: HttpUrl) {
        // no-op
    }

    override fun onRequestBodySent() {
        // no-op
    }

    override fun onResponseHeadersReceived() {
        // no-op
    }

    override fun onResponseBodyReceived() {
        // no-op
    }

    override fun onConnectionAcquired() {
        // no-op
    }

    override fun onConnectionReleased() {
        // no-op
    }

    override fun onClientInitialized() {
        // no-op
    }

    override fun onClientReset() {
        // no-op
    }

    override fun onCacheCleared() {
        // no-op
    }

    override fun onRequestRetried() {
        // no-op
    }

    override fun onRequestCancelled() {
        // no-op
    }

    override fun onRequestTimedOut() {
        // no-op
    }

    override fun onConnectionLost() {
        // no-op
    }

    override fun onConnectionRestored() {
        // no-op
    }

    override fun onSessionStarted() {
        // no-op
    }

    override fun onSessionEnded() {
        // no-op
    }

    override fun onTokenRefreshed() {
        // no-op
    }

    override fun onAuthenticationFailed() {
        // no-op
    }

    override fun onTokenExpired() {
        // no-op
    }

    override fun onLoggedOut() {
        // no-op
    }

    override fun onCallStarted() {
        // no-op
    }

    override fun onCallEnded() {
        // no-op
    }

    override fun onDnsStarted() {
        // no-op
    }

    override fun onDnsEnded() {
        // no-op
    }

    override fun onConnectStarted() {
        // no-op
    }

    override fun onConnectEnded() {
        // no-op
    }

    override fun onSecureConnectStarted() {
        // no-op
    }

    override fun onSecureConnectEnded() {
        // no-op
    }

    override fun onRequestHeadersSent() {
        // no-op
    }
}
