/*
 * Wraps ZStoriesDataFetcher for loading story details. It forwards the id, owner and click-action
 * data with null query params and returns the fetcher's Resource unchanged.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.commons.network.Resource

class StoriesPageContentHelper(val dataFetcher: ZStoriesDataFetcher) {

    suspend fun triggerStoriesDetailsFetcher(
        id: String,
        ownerId: String?,
        data: OpenStoryClickActionData?
    ): Resource<*> {
        return dataFetcher.fetchStoryData(id, ownerId, queryParams = null, data = data)
    }
}
