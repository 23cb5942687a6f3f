/*
 * Gson model for an icon: code, colour, size, background colour and click action, plus a border
 * and the tracking data inherited from BaseTrackingData.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class IconData(
    @SerializedName("code")
    @Expose
    var code: String? = null,
    @SerializedName("color")
    @Expose
    var color: ColorData? = null,
    @SerializedName("size")
    @Expose
    var size: Int? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable {
    /**
     * Lets callers set only the code and the colour.
     */
    constructor(iconCode: String?, color: ColorData? = null) : this(code = iconCode, color = color)

    /**
     * Declared in the body, so border is left out of the data class's equals, hashCode, copy and
     * toString.
     */
    @SerializedName("border")
    @Expose
    var border: Border? = null
}
