package com.zomato.sushi.compose.modifiers.foreground

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.InspectorInfo

/**
 * Colour counterpart of ForegroundInspectorInfo: passes colour and shape to set with their names.
 */
internal class ForegroundColorInspectorInfo(
    private val color: Color,
    private val shape: Shape,
) : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.properties.apply {
            set("color", color)
            set("shape", shape)
        }
    }
}
