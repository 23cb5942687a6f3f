/*
 * Retrofit interface that POSTs a string map body to a caller-given URL, with one fixed header
 * plus extra headers supplied per call.
 */
package com.zomato.dining.resPageV2

import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Url

interface ResPageService {
    @retrofit2.http.POST
    suspend fun fetchResPage(
        @Url url: String,
        @retrofit2.http.Body params: HashMap<String, String>,
        @retrofit2.http.Header("is-ar-capable") isRepresentable: String,
        @retrofit2.http.HeaderMap customHeaders: Map<String, String>
    ): Response<ResPageV2Response>
}
