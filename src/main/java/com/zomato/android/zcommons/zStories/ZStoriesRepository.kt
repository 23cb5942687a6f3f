/*
 * Fetches a story page from the stories API and wraps the outcome in a Resource, turning failures
 * into error resources.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlin.coroutines.cancellation.CancellationException

class ZStoriesRepository : ZStoriesDataFetcher {

    override suspend fun fetchStoryData(
        id: String,
        ownerId: String?,
        queryParams: HashMap<String, String>?,
        data: OpenStoryClickActionData?
    ): Resource<*> = try {
        // Query parameters are added after id and owner_id, so a parameter with either key
        // replaces it.
        val body = hashMapOf<String, Any?>("id" to id, "owner_id" to ownerId)
        queryParams?.let { body.putAll(it) }
        val response = RetrofitHelper.createService(StoriesApi::class.java, "Stories")
            .fetchPageDetails(StoriesApi.pageDetailsUrl, body)
        // Success needs both the success status and piggyback data; otherwise the response's
        // message becomes the error.
        if (response.status == "success" && response.piggybackData != null) {
            Resource.success(response.piggybackData)
        } else {
            Resource.error(response.message)
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of becoming an error
        // resource.
        throw e
    } catch (e: Exception) {
        Resource.error<Any>(e.message)
    }
}
