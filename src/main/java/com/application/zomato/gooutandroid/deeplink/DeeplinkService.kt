/*
 * A GET call that sends a web link as the url query and gets back its app link, which may be null.
 */
package com.application.zomato.gooutandroid.deeplink

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DeeplinkService {
    @GET("gw/deeplink/resolve")
    suspend fun resolveLink(@Query("url") url: String): Response<ResolvedLink>
}

data class ResolvedLink(val deeplink: String?)
