/*
 * Turns colour names, tokens and ColorData into ARGB ints with one shared ColorTheme; fromData
 * tries a token, then hex, then a named shade, then applies alpha.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme
import com.zomato.ui.atomiclib.compose.internal.ColorTokenResolver
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken

object ColorPalette {

    private val theme = ColorTheme()

    private val aliases = mapOf("theme" to "red", "brand" to "red", "gray" to "grey", "zomato_red" to "red")

    fun shade(name: String?, tint: String?): Int? {
        val key = name?.trim()?.lowercase() ?: return null
        when (key) {
            "white" -> return Color.WHITE
            "black" -> return Color.BLACK
            "transparent" -> return Color.TRANSPARENT
        }
        // Tint defaults to 500 when missing or non-numeric.
        val level = tint?.trim()?.toIntOrNull() ?: 500
        // Night mirrors the grey scale: tint 200 gives grey 800.
        if (key == "night") return theme.theme.colorScheme.grey.shade(1000 - level).toArgb()
        // Aliases are matched first, so "brand" uses the red palette; unknown names give null.
        val palette = theme.theme.colorScheme.palette(aliases[key] ?: key) ?: return null
        return palette.shade(level).toArgb()
    }

    fun fromToken(token: ColorToken?): Int? = token?.let { ColorTokenResolver.resolveColor(it, theme)?.toArgb() }

    fun fromData(data: ColorData?): Int? {
        data ?: return null
        val hex = data.hex
        var color = fromToken(data.bucket?.token)
        if (color == null && !hex.isNullOrBlank()) {
            // Hex works with or without a leading '#'; parse errors leave color null.
            color = runCatching { Color.parseColor(if (hex.startsWith("#")) hex else "#$hex") }.getOrNull()
        }
        // The second try swaps type and tint.
        if (color == null) color = shade(data.type, data.tint) ?: shade(data.tint, data.type)
        color ?: return null
        val alpha = data.alpha ?: data.opacity ?: data.transparency?.let { 1 - it }
        // Alpha replaces the colour's own: 0.5 gives 127; values outside 0..1 are clamped.
        return if (alpha != null) Color.argb((alpha.coerceIn(0.0, 1.0) * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color)) else color
    }
}
