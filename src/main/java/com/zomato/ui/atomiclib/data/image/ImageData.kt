/*
 * Gson model for an image: URL, size, aspect ratio, background colour, scale type, alpha and click
 * action. Encoded data, animation and border are set in the body, and tracking data comes from
 * BaseTrackingData.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

open class ImageData(
    @SerializedName("url")
    @Expose
    var url: String? = null,
    @SerializedName("height")
    @Expose
    var height: Int? = null,
    @SerializedName("width")
    @Expose
    var width: Int? = null,
    @SerializedName("aspect_ratio")
    @Expose
    var aspectRatio: Float? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("scale_type")
    @Expose
    var scaleType: String? = null,
    @SerializedName("alpha")
    @Expose
    var alpha: Float? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null
) : BaseTrackingData() {
    /**
     * Builds an image from a URL alone; every other field stays null.
     */
    constructor(url: String?) : this(url, null)

    /**
     * Properties declared in the body are not constructor parameters, so ZImageData copies them
     * separately.
     */
    @SerializedName("encoded_data")
    @Expose
    var encodedData: String? = null

    @SerializedName("animation_data")
    @Expose
    var animationData: AnimationData? = null

    @SerializedName("border")
    @Expose
    var border: Border? = null
}
