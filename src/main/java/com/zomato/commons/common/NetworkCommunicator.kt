/*
 * Hooks that RetrofitHelper uses around each HTTP call: it takes headers, the API version and a
 * per-tag interceptor from here, and it reports requests, URLs, timing, responses and errors back.
 * Implementers must define every method.
 */
package com.zomato.commons.common

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

interface NetworkCommunicator {
    fun onRequest(request: Request)
    fun onResponse(request: Request, response: Response)
    fun onError(e: Throwable)
    fun getApiVersion(): Int
    /**
     * RetrofitHelper passes the call's duration in milliseconds and the full URL, and only when
     * proceed returned.
     */
    fun onRequestTime(value: Long, url: String)
    fun getHeaders(): HashMap<String, String>
    fun getInterceptor(tag: String): Interceptor?
    fun onUrlRequested(url: HttpUrl)
    fun onRequestBodySent()
    fun onResponseHeadersReceived()
    fun onResponseBodyReceived()
    fun onConnectionAcquired()
    fun onConnectionReleased()
    fun onClientInitialized()
    fun onClientReset()
    fun onCacheCleared()
    fun onRequestRetried()
    fun onRequestCancelled()
    fun onRequestTimedOut()
    fun onConnectionLost()
    fun onConnectionRestored()
    fun onSessionStarted()
    fun onSessionEnded()
    fun onTokenRefreshed()
    fun onAuthenticationFailed()
    fun onTokenExpired()
    fun onLoggedOut()
    fun onCallStarted()
    fun onCallEnded()
    fun onDnsStarted()
    fun onDnsEnded()
    fun onConnectStarted()
    fun onConnectEnded()
    fun onSecureConnectStarted()
    fun onSecureConnectEnded()
    fun onRequestHeadersSent()
}
