package com.zomato.ui.atomiclib.utils

import android.view.View

fun applyCornerRadius(radius: Float, color: Int, view: View?) = ActivityResolver.applyCornerRadius(radius, color, view)

fun View.setRoundedRectBackground(color: Int, radii: FloatArray, strokeColor: Int?, strokeWidth: Int?, dashWidth: Float?, dashGap: Float?) =
    setRoundedBackground(this, color, radii, strokeColor, strokeWidth, dashWidth, dashGap)

/** Clips the view to rounded corners, on the top edge only when [topOnly] is true. */
fun View.setRoundedCorners(radius: Float, topOnly: Boolean?) {
    setOutlineCornerRadius(this, radius, topOnly, null)
    clipToOutline = true
}
