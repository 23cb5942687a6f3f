/*
 * Turns gradient data into drawables for views. toGradientColorData maps a proto gradient to
 * GradientColorData, createGradientDrawable builds a GradientDrawable from that data, and
 * GradientUtils.applyGradient sets one as a view's background, sizing radial gradients from the
 * view's current size.
 */
package com.application.zomato.eduikit.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.quavaren.snippetregistrykt.protos.Gradient
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getGradientOrientation

object GradientUtils {

    /**
     * Paints the view with the gradient; a radial gradient's radius shrinks with scaleFactor (1 is
     * the view's larger side).
     */
    @JvmStatic
    fun applyGradient(view: View?, data: GradientColorData?, gradientType: Int, shape: String?, scaleFactor: Float) {
        view ?: return
        view.background = createGradientDrawable(view.context, data, 1f).apply {
            setGradientType(gradientType)
            if (gradientType == GradientDrawable.RADIAL_GRADIENT || shape == "radial") {
                // The radius uses the view's size at call time; e.g. a 400×200 view with
                // scaleFactor 0.5 gets 200 px. A view not laid out yet (0×0) counts as 1 px, and a
                // factor below 0.01 is raised to 0.01.
                gradientRadius = maxOf(view.width, view.height, 1) * scaleFactor.coerceAtLeast(0.01f)
            }
        }
    }
}

/**
 * A null gradient or one with no colors gives null. A missing corner radius becomes 0, and an
 * empty orientation string becomes null.
 */
fun toGradientColorData(gradient: Gradient?, cornerRadius: Float?): GradientColorData? =
    gradient?.takeIf { it.colors.isNotEmpty() }?.let {
        GradientColorData(
            colors = it.colors.map { color -> EduDataMapper.toColorData(color) },
            cornerRadius = cornerRadius ?: 0f,
            gradientOrientationType = it.orientation.ifEmpty { null }
        )
    }

/**
 * Colors that don't resolve are dropped, and a lone color is doubled, e.g. [red] → [red, red], so
 * a solid color still forms a two-stop gradient.
 */
fun createGradientDrawable(context: Context, data: GradientColorData?, alpha: Float): GradientDrawable =
    GradientDrawable(
        getGradientOrientation(data),
        data?.colors.orEmpty().mapNotNull { context.getColorFromData(it) }.let { if (it.size == 1) it + it else it }.toIntArray()
    ).apply {
        cornerRadius = data?.cornerRadius ?: 0f
        // Alpha is clamped to 0..1 and scaled to 0..255, e.g. 0.5 → 127.
        setAlpha((alpha.coerceIn(0f, 1f) * 255).toInt())
    }
