/*
 * Describes one text list item: a title, top and bottom corner radii, a border and a background
 * colour, all nullable. As a data class with read-only fields, two items with equal values compare
 * equal. The radii are Floats that stay null when absent, which is distinct from zero.
 */
package com.zomato.ui.lib.data.ztextview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class ZTextViewItemRendererData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("top_radius")
    @Expose
    val topRadius: Float? = null,
    @SerializedName("bottom_radius")
    @Expose
    val bottomRadius: Float? = null,
    @SerializedName("border")
    @Expose
    val border: Border? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : UniversalRvData, Serializable
