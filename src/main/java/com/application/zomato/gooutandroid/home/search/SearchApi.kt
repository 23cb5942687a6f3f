/*
 * Declares a Retrofit POST call whose full URL is supplied per request, sending a protobuf search
 * request and returning the raw HTTP response.
 */
package com.application.zomato.gooutandroid.home.search

import com.quavaren.snippetregistrykt.protos.GetSearchResultsRequest
import com.quavaren.snippetregistrykt.protos.GetSearchResultsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface SearchApi {

    @POST
    suspend fun fetchSearchResults(
        @Url url: String,
        @Body
        requestBody: GetSearchResultsRequest
    ): Response<GetSearchResultsResponse>
}
