package com.zomato.ui.lib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ColorPalette

object ContextActivityFinder {
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    @JvmStatic
    fun applyBottomPadding(view: View) {
        val bottom = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: return
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }

    @JvmStatic
    fun animatePress(view: View) {
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start()
    }

    /**
     * Draws a rounded border of the given colour and width behind the view; no colour or width
     * leaves the view unbordered.
     */
    @JvmStatic
    fun setRoundedBorder(view: View, radius: Float, color: Int?, width: Int?) {
        if (color == null || width == null || width <= 0) return
        view.background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(Color.TRANSPARENT)
            setStroke(width, color)
        }
    }

    /**
     * Fills the view with the gradient's colours in the given orientation and rounds it by radius;
     * colours that do not resolve are dropped, and none at all gives defaultColor.
     */
    @JvmStatic
    fun applyGradientBackground(view: View, data: GradientColorData, radius: Int, orientation: GradientDrawable.Orientation, defaultColor: Int, strokeWidth: Int) {
        val colors = data.colors?.mapNotNull { ColorPalette.fromData(it) }.orEmpty()
        view.background = GradientDrawable(orientation, (if (colors.size > 1) colors else listOf(colors.firstOrNull() ?: defaultColor, colors.firstOrNull() ?: defaultColor)).toIntArray()).apply {
            cornerRadius = radius.toFloat()
            ColorPalette.fromData(data.strokeColor)?.let { if (strokeWidth > 0) setStroke(strokeWidth, it) }
        }
    }

    /** Gives the view a ripple of the colour on touch; no colour leaves it as it is. */
    @JvmStatic
    fun applyRipple(view: View, color: Int?) {
        if (color == null) return
        view.foreground = RippleDrawable(ColorStateList.valueOf(color), null, null)
    }
}
