package com.zomato.ui.lib.organisms.snippets.video.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A video item: its url and how its player behaves. */
open class BaseVideoData(
    @SerializedName("url")
    @Expose
    var url: String? = null,
    @SerializedName("video_config")
    @Expose
    var videoConfig: VideoConfig? = null
) : UniversalRvData, Serializable

/** A video's player settings; each flag is 1 for on. */
class VideoConfig(
    @SerializedName("autoplay") @Expose val autoplay: Int? = null,
    @SerializedName("show_mute") @Expose val showMute: Int? = null,
    @SerializedName("show_seekbar") @Expose val showSeekbar: Int? = null,
    @SerializedName("expandable") @Expose val expandable: Int? = null,
    @SerializedName("orientation") @Expose val orientation: Int? = null
) : Serializable

/** A video item that can hide its controls while it plays. */
interface AutoHideControlsData {
    val autoHideControls: Boolean?
}

/** A video item drawn with a border and rounded corners. */
interface VideoViewStrokeData {
    val makeCornersRounded: Boolean
    val showStroke: Boolean
}
