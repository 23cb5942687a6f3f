/*
 * Passes gallery params to ZGalleryService; null params become an empty map because the service's
 * body cannot be null.
 */
package com.zomato.dining.zGalleryV2.network.fetcher

import com.zomato.dining.zGalleryV2.data.ZGalleryResponse
import com.zomato.dining.zGalleryV2.network.service.ZGalleryService
import retrofit2.Response

class ZGalleryFetcherImpl(private val api: ZGalleryService) : ZGalleryFetcher {

    override suspend fun fetchGalleryData(params: Map<String, String?>?): Response<ZGalleryResponse> =
        api.fetchGallery(params.orEmpty())
}
