/*
 * Retrofit declaration of the GET location search, sending the typed text as the query parameter.
 */
package com.quavaren.locationsearch

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationSearchService {
    @GET("/gw/location/search")
    suspend fun searchLocations(@Query("query") query: String): Response<LocationSearchResponse>
}
