/*
 * Retrofit interface whose suspending POST sends the request as the body. It returns the raw
 * Response, leaving status and body checks to the caller.
 */
package com.application.edition.commons.details.repo

import com.quavaren.snippetregistrykt.protos.GenericDetailsRequest
import com.quavaren.snippetregistrykt.protos.GenericDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GenericDetailsService {
    @POST("gw/consumer/details")
    suspend fun fetchDetails(@Body request: GenericDetailsRequest): Response<GenericDetailsResponse>
}
