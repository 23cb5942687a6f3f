package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

data class DownloadFileAndShareActionData(
    @SerializedName("share_message") var shareMessage: String? = null,
    @SerializedName("download_file") val downloadFileActionData: DownloadFileActionData? = null,
    var shouldHandleDownloadCompleted: Boolean = false
) : Serializable

data class DownloadFileActionData(
    @SerializedName("share_after_download_message") val shareAfterDownloadMessage: String? = null,
    @SerializedName("image") val image: ImageData? = null,
    @SerializedName("asset_uri") val assetUri: String? = null,
    @SerializedName("tracking_data") val trackingData: List<TrackingData>? = null
) : Serializable
