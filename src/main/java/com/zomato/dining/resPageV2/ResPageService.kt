package com.zomato.dining.resPageV2

import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Url

interface ResPageService {
    /**
     * The caller supplies the full URL, and the is-ar-capable header value is set per call.
     */
    @retrofit2.http.o
    suspend fun fetchResPage(
        @Url url: String,
        @retrofit2.http.a_2 params: HashMap<String, String>,
        @retrofit2.http.i_2("is-ar-capable") isRepresentable: String,
        @retrofit2.http.u customHeaders: Map<String, String>
    ): Response<ResPageV2Response>
}
