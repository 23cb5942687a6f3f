package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData

/** The button takes the click listener; its data is bound by the caller. */
fun attachButtonClick(listener: View.OnClickListener, button: View, data: ButtonData?) {
    button.setOnClickListener(listener)
}

fun Float.floatDpToPx(): Int = dpToPx(this)

fun View.setStrokedBackground(color: Int, radius: Float, strokeWidth: Int, strokeColor: Int) =
    setRoundedBackground(color, radius, strokeColor, strokeWidth)

fun View.setRoundedBackground(color: Int, strokeWidth: Float, strokeColor: Int, radius: Int, cornerRadii: FloatArray?) =
    if (cornerRadii != null) setRoundedBackground(this, color, cornerRadii, strokeColor, strokeWidth.toInt(), null, null)
    else setRoundedBackground(color, radius.toFloat(), strokeColor, strokeWidth.toInt())

/** Only the given margins change. */
fun View.setViewMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

/** A missing size leaves that side as it was. */
fun View.setWidthAndHeight(width: Int?, height: Int?) {
    val params = layoutParams ?: return
    width?.let { params.width = it }
    height?.let { params.height = it }
    layoutParams = params
}

fun ImageView.bindImageData(data: ImageData?, fallback: ImageData?) = loadImageData(data, fallback)

/** Sets the weight of a view laid out in a LinearLayout. */
fun View.setLayoutWeight(weight: Float) {
    (layoutParams as? android.widget.LinearLayout.LayoutParams)?.let {
        it.weight = weight
        layoutParams = it
    }
}
