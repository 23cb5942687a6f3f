/*
 * Holds a video URL and a thumbnail image, read from the keys "url" and "thumbnail".
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class NetworkVideoData(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: ImageData? = null
) : Serializable
