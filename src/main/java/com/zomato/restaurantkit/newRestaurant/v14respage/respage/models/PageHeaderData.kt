/*
 * Gson model of the page header's background: a color, a gradient, a media item, and a top video
 * under "top_video_data". Any key may be absent and then reads as null.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

class PageHeaderData(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData? = null,
    @SerializedName("bg_media")
    @Expose
    val bgMedia: Media? = null,
    @SerializedName("top_video_data")
    @Expose
    val topVideoData: TopVideoData? = null
) : Serializable {

    /**
     * Wrapper that puts the video media under "media" inside "top_video_data".
     */
    class TopVideoData(
        @SerializedName("media")
        @Expose
        val media: Media? = null
    ) : Serializable
}
