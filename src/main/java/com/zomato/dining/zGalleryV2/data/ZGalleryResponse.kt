package com.zomato.dining.zGalleryV2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One gallery page: a tab per media group, each with its images, and the page config.
 */
class ZGalleryResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("medias")
    @Expose
    val medias: List<ZGalleryMedia>? = null,
    @SerializedName("config")
    @Expose
    val config: ConfigData? = null
) : Serializable

class ZGalleryMedia(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("images")
    @Expose
    val images: ArrayList<ZGalleryImageData>? = null
) : Serializable
