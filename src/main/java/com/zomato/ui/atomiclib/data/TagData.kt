/*
 * Gson model for a tag: title text, background and border colours, corner radius, a size preset
 * name, a click action, a border and a gradient. All of them are optional.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Open, so subclasses can extend it. It is a plain class rather than a data class, so two tags
 * compare by identity, not by content.
 */
open class TagData(
    @SerializedName("title")
    @Expose
    var tagText: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    var tagColorData: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null,
    @SerializedName("size")
    @Expose
    var size: String? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,
    @SerializedName("border")
    @Expose
    var border: Border? = null,
    @SerializedName("gradient")
    @Expose
    var gradientColorData: GradientColorData? = null
) : Serializable
