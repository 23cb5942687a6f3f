/*
 * Turns the fetcher's response into a Resource. Only an HTTP success whose body has status exactly
 * "success" counts as success; anything else is an error.
 */
package com.zomato.dining.zGalleryV2.network.repository

import com.zomato.commons.network.Resource
import com.zomato.dining.zGalleryV2.data.ZGalleryResponse
import com.zomato.dining.zGalleryV2.network.fetcher.ZGalleryFetcher
import kotlin.coroutines.cancellation.CancellationException

class ZGalleryRepoImpl(private val fetcher: ZGalleryFetcher) {

    suspend fun fetchGalleryData(params: Map<String, String?>?): Resource<ZGalleryResponse> = try {
        val response = fetcher.fetchGalleryData(params)
        val body = response.body()
        when {
            !response.isSuccessful || body == null -> Resource.error(response.message())
            // A body with status "fail" or "SUCCESS" is an error that still carries the body and
            // its message.
            body.status != "success" -> Resource.error(body, body.message)
            else -> Resource.success(body)
        }
    } catch (e: CancellationException) {
        // Rethrown so that the coroutine's cancellation is not turned into an error result.
        throw e
    } catch (e: Exception) {
        Resource.error(e.message)
    }
}
