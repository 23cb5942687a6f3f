/*
 * Declares a Retrofit POST endpoint with no fixed path: each call passes the full URL and sends
 * the listings request as the body.
 */
package com.application.edition.commons.generic_form

import com.quavaren.snippetregistrykt.protos.GenericFormListingsRequest
import com.quavaren.snippetregistrykt.protos.GenericFormListingsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface GenericFormService {
    /**
     * fetchListings suspends, and its result stays wrapped in Response.
     */
    @POST
    suspend fun fetchListings(
        @Url url: String,
        @Body request: GenericFormListingsRequest
    ): Response<GenericFormListingsResponse>
}
