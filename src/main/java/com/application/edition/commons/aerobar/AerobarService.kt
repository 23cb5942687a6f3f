/*
 * Retrofit GET for the bars; each map entry becomes one query parameter on gw/consumer/aerobar.
 */
package com.application.edition.commons.aerobar

import com.quavaren.snippetregistrykt.protos.AerobarResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AerobarService {

    @GET("gw/consumer/aerobar")
    suspend fun fetchAerobar(@QueryMap queryParams: Map<String, String>): Response<AerobarResponse>
}
