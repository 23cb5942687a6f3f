/*
 * Background and binding helpers: text goes through setTextData, images and rounded backgrounds go
 * through ActivityResolver and ViewUtils, and a gradient is built here from colour resources.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * A null view does nothing; null data hides the view.
 */
fun bindTextData(textView: TextView?, data: ZTextData?) {
    textView?.setTextData(data)
}

fun setImageData(imageView: ImageView?, data: ImageData?, fallback: ImageData?) =
    ActivityResolver.setImageData(imageView, data, fallback)

/**
 * Stroke width is truncated: 1.8f passes 1.
 */
fun setBackground(
    view: View?,
    color: Int,
    radii: FloatArray,
    strokeColor: Int,
    strokeWidth: Float,
    dashGap: Float?,
    dashWidth: Float?
) = ViewUtils.setBackgroundWithStroke(view, color, radii, strokeColor, strokeWidth.toInt(), dashGap, dashWidth)

/**
 * A top-to-bottom gradient through the given colour resources.
 */
fun View.setGradientBackground(colorRes: IntArray) {
    // Resource ids are resolved against the view's own context.
    background = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        colorRes.map { ContextCompat.getColor(context, it) }.toIntArray()
    )
}
