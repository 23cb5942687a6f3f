/*
 * Story data carried inside a response or a click action: an id, stories, tracking data and
 * full-screen vibes. ZStoriesAPIData and OpenStoryClickActionData both hold it.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.zStories.ZStoryFragmentType8
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class ZStoryTypePiggybackData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("stories")
    val stories: List<ZStoryFragmentType8.StoryData>? = null,
    @SerializedName("tracking_data")
    val trackingDataProvider: BaseTrackingData? = null,
    @SerializedName("vibes")
    val vibes: List<ZVibe>? = null,
) : Serializable
