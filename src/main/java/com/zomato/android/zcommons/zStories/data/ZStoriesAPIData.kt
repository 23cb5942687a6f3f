/*
 * Gson shape of a stories API reply: a status and message, with the JSON "response" object read as
 * piggyback story data.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ZStoriesAPIData(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("response")
    val piggybackData: ZStoryTypePiggybackData? = null,
) : Serializable
