package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GradientColorData(
    @SerializedName("colors")
    @Expose
    val colors: List<ColorData>? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float = 0f,
    @SerializedName("stroke_color")
    @Expose
    val strokeColor: ColorData? = null,
    @SerializedName("orientation")
    @Expose
    val gradientOrientationType: String? = null
) : Serializable
