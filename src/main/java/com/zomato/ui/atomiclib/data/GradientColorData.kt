/*
 * Describes a gradient as a list of colours, one corner radius, an optional stroke colour and an
 * orientation key. It builds a linear GradientDrawable from these.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getGradientOrientation
import java.io.Serializable

data class GradientColorData(
    @SerializedName("colors")
    @Expose
    val colors: List<ColorData>? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float = 0f,
    @SerializedName("stroke_color")
    @Expose
    val strokeColor: ColorData? = null,
    @SerializedName("orientation")
    @Expose
    val gradientOrientationType: String? = null
) : Serializable {

    /**
     * Drops colours that resolve to null. A single remaining colour is doubled because a linear
     * gradient needs at least two, so [red] is drawn as [red, red], a flat red.
     */
    fun getLinearGradientColorDrawable(context: Context, orientation: GradientDrawable.Orientation = getGradientOrientation()): GradientDrawable {
        val colors = colors?.mapNotNull { context.getColorFromData(it) }.orEmpty()
        return GradientDrawable(orientation, (if (colors.size == 1) colors + colors else colors).toIntArray()).also {
            it.cornerRadius = cornerRadius
        }
    }
}
