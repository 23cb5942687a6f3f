/*
 * Gson-mapped share payload: a message, tracking entries and a draw config. The config lists
 * snippets plus a bottom title, a bottom image and a background gradient. The annotations name the
 * JSON keys; every field is nullable and defaults to null.
 */
package com.application.zomato.eduikit.actionitem

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class DrawAndShareData(
    @SerializedName("draw_config") val drawConfigData: DrawConfigData? = null,
    @SerializedName("share_message") val shareMessage: String? = null,
    @SerializedName("tracking_data") val trackingData: List<TrackingData>? = null
) : Serializable

data class DrawConfigData(
    @SerializedName("snippets") val snippets: List<UniversalRvData>? = null,
    @SerializedName("bottom_title") val bottomTitleData: ZTextData? = null,
    @SerializedName("bottom_image") val bottomImageData: ImageData? = null,
    @SerializedName("background_gradient") val backgroundGradient: GradientColorData? = null
) : Serializable
