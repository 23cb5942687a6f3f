package com.zomato.ui.lib.utils

import android.view.View
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.getGradientOrientation

/**
 * Fills the view with [gradientColorData]'s gradient inside corners of the given radii (four
 * pairs, top-left first).
 */
fun View.setGradient(gradientColorData: GradientColorData, cornerRadiusArray: FloatArray) {
    background = gradientColorData.getLinearGradientColorDrawable(context, getGradientOrientation(gradientColorData)).apply {
        cornerRadii = cornerRadiusArray
    }
}
