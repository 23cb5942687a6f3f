/*
 * What to share: text, a URL, an image as ImageData, an asset URI or image URL, tracking data, and
 * a flag to skip cropping.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

data class ShareActionData(
    @SerializedName("text") val text: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("image") val image: ImageData? = null,
    @SerializedName("asset_uri") val assetUri: String? = null,
    @SerializedName("tracking_data") val trackingData: List<TrackingData>? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("should_skip_image_crop") val shouldSkipImageCrop: Boolean? = null
) : Serializable
