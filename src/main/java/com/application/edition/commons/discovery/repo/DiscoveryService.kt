/*
 * Retrofit interface with one suspending POST that sends a discovery request as the body and
 * returns the raw HTTP Response.
 */
package com.application.edition.commons.discovery.repo

import com.quavaren.snippetregistrykt.protos.DiscoveryRequest
import com.quavaren.snippetregistrykt.protos.DiscoveryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DiscoveryService {

    @POST("gw/consumer/discovery")
    suspend fun fetchDiscovery(@Body request: DiscoveryRequest): Response<DiscoveryResponse>
}
