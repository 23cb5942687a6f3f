package com.zomato.sushi.compose.modifiers.foreground

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.InspectorInfo

/**
 * Inspector data for a brush foreground: passes alpha, brush and shape to set, each with its
 * property name.
 */
internal class ForegroundInspectorInfo(
    private val alpha: Float,
    private val brush: Brush,
    private val shape: Shape,
) : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.properties.apply {
            set("alpha", alpha)
            set("brush", brush)
            set("shape", shape)
        }
    }
}
