package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The stories of a collection that are shown full screen, one vibe a page. */
class ZVibesList(
    @SerializedName("vibes")
    val vibesList: List<ZVibe>? = null
) : Serializable

class ZVibe(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("story_type_4")
    val storyType4Data: ZStoryType4Data? = null
) : Serializable {
    val storyPageData: Any?
        get() = if (type == TYPE_4) storyType4Data else null

    companion object {
        const val TYPE_4 = "story_type_4"
    }
}
