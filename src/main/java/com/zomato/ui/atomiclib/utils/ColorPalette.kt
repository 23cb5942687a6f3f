package com.zomato.ui.atomiclib.utils

import android.graphics.Color
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken

object ColorPalette {

    private val baseColors: Map<String, Int> = mapOf(
        "red" to 0xFFEF4F5F.toInt(),
        "grey" to 0xFF9C9C9C.toInt(),
        "green" to 0xFF24963F.toInt(),
        "blue" to 0xFF2B6FD1.toInt(),
        "yellow" to 0xFFF5B100.toInt(),
        "orange" to 0xFFF07B22.toInt(),
        "pink" to 0xFFE03E8D.toInt(),
        "lime" to 0xFF8DB83A.toInt(),
        "onion" to 0xFF9C4A8F.toInt(),
        "teal" to 0xFF1F9E9E.toInt(),
        "purple" to 0xFF7B4CC9.toInt(),
        "brown" to 0xFF8C5A3C.toInt(),
        "cider" to 0xFFC98A2E.toInt(),
        "indigo" to 0xFF4652C4.toInt(),
        "slate" to 0xFF5E6C84.toInt(),
        "night" to 0xFF1C1C1C.toInt()
    )

    private val aliases = mapOf("theme" to "red", "brand" to "red", "gray" to "grey", "zomato_red" to "red")

    fun shade(name: String?, tint: String?): Int? {
        val key = name?.trim()?.lowercase() ?: return null
        when (key) {
            "white" -> return Color.WHITE
            "black" -> return Color.BLACK
            "transparent" -> return Color.TRANSPARENT
        }
        val base = baseColors[aliases[key] ?: key] ?: return null
        val level = tint?.trim()?.toIntOrNull() ?: 500
        val hsv = FloatArray(3)
        Color.colorToHSV(base, hsv)
        return if (level <= 500) {
            val f = (500 - level) / 500f
            hsv[1] = hsv[1] * (1 - f * 0.9f)
            hsv[2] = hsv[2] + (1 - hsv[2]) * f
            Color.HSVToColor(hsv)
        } else {
            val f = (level - 500) / 400f
            hsv[2] = hsv[2] * (1 - f * 0.6f)
            Color.HSVToColor(hsv)
        }
    }

    fun fromToken(token: ColorToken?): Int? {
        token ?: return null
        val parts = token.name.removePrefix("COLOR_").split('_')
        if (parts[0] == "BASE") {
            return shade(parts.getOrNull(1), parts.getOrNull(2) ?: "500")
        }
        val name = token.name
        return when {
            name.contains("TRANSPARENT") -> Color.TRANSPARENT
            name.contains("INVERSE") && (parts[0] == "TEXT" || parts[0] == "ICON") -> Color.WHITE
            name.contains("INVERSE") -> shade("night", "100")
            name.contains("DISABLED") -> shade("grey", "300")
            name.contains("ERROR") || name.contains("BRAND") -> shade("red", if (name.contains("LIGHT")) "050" else "500")
            name.contains("SUCCESS") -> shade("green", if (parts[0] == "SURFACE") "050" else "500")
            name.contains("WARNING") || name.contains("OFFER") -> shade("orange", if (parts[0] == "SURFACE") "050" else "500")
            name.contains("ACCENT") -> {
                val hue = parts.getOrNull(parts.indexOf("ACCENT") + 1)
                shade(hue, if (parts[0] == "SURFACE") (if (name.endsWith("INTENSE")) "100" else "050") else "500")
            }
            parts[0] == "BACKGROUND" && name.endsWith("DARK") -> shade("night", "100")
            parts[0] == "BACKGROUND" || parts[0] == "SURFACE" -> if (name.endsWith("PRIMARY") || name.endsWith("ELEVATED") || name.endsWith("DEFAULT")) Color.WHITE else shade("grey", "050")
            parts[0] == "BORDER" || parts[0] == "SHIMMER" -> shade("grey", if (name.contains("INTENSE") || name.contains("STRONG")) "300" else "200")
            parts[0] == "TEXT" || parts[0] == "ICON" -> when {
                name.endsWith("SECONDARY") -> shade("grey", "700")
                name.endsWith("TERTIARY") -> shade("grey", "500")
                name.endsWith("QUATERNARY") || name.endsWith("LIGHT") -> shade("grey", "400")
                else -> shade("grey", "900")
            }
            parts[0] == "BUTTON" -> when {
                name.contains("PRIMARY_BACKGROUND") -> shade("red", "500")
                name.contains("PRIMARY") -> Color.WHITE
                name.contains("BACKGROUND") -> Color.WHITE
                else -> shade("red", "500")
            }
            else -> shade("grey", "500")
        }
    }

    fun fromData(data: ColorData?): Int? {
        data ?: return null
        val hex = data.hex
        var color = fromToken(data.bucket?.token)
        if (color == null && !hex.isNullOrBlank()) {
            color = runCatching { Color.parseColor(if (hex.startsWith("#")) hex else "#$hex") }.getOrNull()
        }
        if (color == null) color = shade(data.type, data.tint) ?: shade(data.tint, data.type)
        color ?: return null
        val alpha = data.alpha ?: data.opacity ?: data.transparency?.let { 1 - it }
        return if (alpha != null) Color.argb((alpha.coerceIn(0.0, 1.0) * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color)) else color
    }
}
