/*
 * Gson payload of a story-opening click action: the owner id, the story collections, a selected
 * position, and piggybacked story data to open with.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OpenStoryClickActionData(
    @SerializedName("owner_id")
    val ownerId: String? = null,
    @SerializedName("collections")
    val collections: List<ZStoriesCollectionData>? = null,
    @SerializedName("selected_position")
    val selectedPosition: Int? = null,
    @SerializedName("piggyback_data")
    val piggybackData: ZStoryTypePiggybackData? = null,
) : Serializable
