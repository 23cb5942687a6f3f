/*
 * Posts a listing request to a url chosen at call time, so one method serves both the default
 * listings path and any path an action names.
 */
package com.application.zomato.gooutandroid.genericListing

import com.quavaren.snippetregistrykt.protos.GenericListingsRequest
import com.quavaren.snippetregistrykt.protos.GenericListingsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface GenericListingService {

    @POST
    suspend fun fetchListings(@Url url: String, @Body request: GenericListingsRequest): Response<GenericListingsResponse>
}
