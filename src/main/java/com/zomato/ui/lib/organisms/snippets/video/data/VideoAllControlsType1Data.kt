package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/** What a player with all controls plays: the video's url and the thumbnail shown until it starts. */
class VideoAllControlsType1Data : Serializable {
    var url: String? = null
    var thumbnail: ImageData? = null

    fun setFrom(data: NetworkVideoData) {
        url = data.url
        thumbnail = data.thumbnail
    }
}
