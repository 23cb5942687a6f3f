/*
 * Retrofit service that posts the gallery params map as the request body to gw/dining/gallery,
 * suspending until the response arrives.
 */
package com.zomato.dining.zGalleryV2.network.service

import com.zomato.dining.zGalleryV2.data.ZGalleryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ZGalleryService {

    @POST("gw/dining/gallery")
    suspend fun fetchGallery(@Body params: Map<String, String?>): Response<ZGalleryResponse>
}
