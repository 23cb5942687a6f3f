/*
 * Builds, on each call, a new anti-aliased, filled, center-aligned Paint whose color comes from
 * the primary text token.
 */
package com.zomato.android.zcommons.rangebar

import android.content.Context
import android.graphics.Paint
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ActivityResolver

internal class PitstopTextPaintProvider(private val context: Context) : () -> Paint {

    override fun invoke(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            // The color is looked up from the context every time invoke runs.
            color = ActivityResolver.getColorFromToken(context, ColorToken.COLOR_TEXT_PRIMARY)
            textAlign = Paint.Align.CENTER
        }
    }
}
