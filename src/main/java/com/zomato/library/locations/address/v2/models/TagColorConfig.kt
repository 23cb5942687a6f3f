/*
 * A tag's background, text and stroke colors, read from JSON by bg_color, text_color and
 * stroke_color; any of them may be null.
 */
package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class TagColorConfig(
    @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @SerializedName("text_color") val textColorData: ColorData? = null,
    @SerializedName("stroke_color") val strokeColorData: ColorData? = null
) : Serializable
