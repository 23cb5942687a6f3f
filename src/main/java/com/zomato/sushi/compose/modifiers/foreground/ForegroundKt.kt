package com.zomato.sushi.compose.modifiers.foreground

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.NoInspectorInfo

/**
 * Draw [brush] as an overlay on top of the node's content.
 *
 * @param brush Brush used to draw the foreground
 */
fun Modifier.foreground(
    brush: Brush
) = this.then(
    ForegroundElement(
        brush = brush,
        alpha = 1f,
        shape = RectangleShape,
        inspectorInfo = NoInspectorInfo
    )
)
