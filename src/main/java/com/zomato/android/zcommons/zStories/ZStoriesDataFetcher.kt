/*
 * Loads a story page by id and owner with optional query parameters, suspending until the result
 * resource is ready.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.commons.network.Resource

interface ZStoriesDataFetcher {
    suspend fun fetchStoryData(id: String, ownerId: String?, queryParams: HashMap<String, String>?, data: OpenStoryClickActionData?): Resource<*>
}
