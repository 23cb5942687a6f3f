/*
 * Declares a Retrofit POST call whose target comes from the url argument and whose body is the
 * given map. The suspend function returns the parsed ZStoriesAPIData.
 */
package com.zomato.android.zcommons.zStories

import androidx.compose.foundation.text.input.k_2
import com.zomato.android.zcommons.utils.UrlUtils
import com.zomato.android.zcommons.zStories.data.ZStoriesAPIData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface StoriesApi {

    @POST
    suspend fun fetchPageDetails(
        @Url url: String,
        @Body body: HashMap<String, Any?>
    ):ZStoriesAPIData

    companion object {
        /**
         * Computed once, when the companion is first used, by passing the base URL for null and
         * the page-details path to k_2.a.
         */
        val pageDetailsUrl: String = k_2.a(UrlUtils.getBaseUrl(null), "gw/gamification/badges/page-details")
    }
}
