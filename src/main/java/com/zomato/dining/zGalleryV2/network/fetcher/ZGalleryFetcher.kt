/*
 * Fetch contract for gallery data: params in, raw Retrofit response out, as a suspend call.
 */
package com.zomato.dining.zGalleryV2.network.fetcher

import com.zomato.dining.zGalleryV2.data.ZGalleryResponse
import retrofit2.Response

interface ZGalleryFetcher {
    suspend fun fetchGalleryData(params: Map<String, String?>?): Response<ZGalleryResponse>
}
