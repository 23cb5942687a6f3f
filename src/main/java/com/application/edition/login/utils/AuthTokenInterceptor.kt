/*
 * OkHttp interceptor that adds the saved auth token as a header to outgoing requests. It reads the
 * token from preferences on every request, so a new login or a logout applies at once.
 */
package com.application.edition.login.utils

import com.zomato.commons.helpers.BasePreferencesManager
import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenInterceptor(private val authConfig: AuthConfig) : Interceptor {

    class AuthConfig(val tokenPreferenceKey: String = "ed_auth_token", val headerName: String = "X-Access-Token")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = BasePreferencesManager.getString(authConfig.tokenPreferenceKey, null)
        /**
         * Requests pass through unchanged when no token is saved or when they already carry the
         * header.
         */
        if (token.isNullOrEmpty() || request.header(authConfig.headerName) != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(authConfig.headerName, token).build())
    }
}
