/*
 * Draws the node's content first and then paints a foreground over it: a solid colour if one is
 * specified, and a brush at the given alpha if one is set, both limited to the shape. The
 * RectangleShape singleton is drawn directly, while any other shape becomes an Outline that is
 * cached by size, layout direction and shape. Outline creation runs under observeReads, so a
 * change to state read there makes onObservedReadsChanged clear the cache and request a redraw.
 */
package com.zomato.sushi.compose.modifiers.foreground

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.LayoutDirection

internal class ForegroundNode(
    var color: Color,
    var brush: Brush?,
    var alpha: Float,
    var shape: Shape,
) : Modifier.Node(), DrawModifierNode, ObserverModifierNode {

    /**
     * These fields are the cache key and value for the outline; Size.Unspecified and nulls mean
     * nothing is cached, so the next draw rebuilds it.
     */
    private var lastSize: Size = Size.Unspecified
    private var lastOutline: Outline? = null
    private var lastLayoutDirection: LayoutDirection? = null
    private var lastShape: Shape? = null

    override fun onMeasureResultChanged() {}

    override fun onObservedReadsChanged() {
        lastSize = Size.Unspecified
        lastLayoutDirection = null
        lastOutline = null
        lastShape = null
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        // This is an identity check: only the RectangleShape singleton takes the drawRect path,
        // and any other shape goes through an outline, even a rectangular one.
        if (shape === RectangleShape) {
            // When both a colour and a brush are set, the colour is drawn first and the brush is
            // layered on top of it.
            if (color != Color.Unspecified) {
                drawRect(color = color)
            }
            brush?.let {
                drawRect(
                    brush = it,
                    alpha = alpha,
                )
            }
        } else {
            // Reuse the cached outline while size, layout direction and shape are unchanged
            var outline: Outline? = null
            if (size == lastSize &&
                layoutDirection == lastLayoutDirection &&
                lastShape == shape
            ) {
                outline = lastOutline
            } else {
                // Records the state read inside createOutline, so that a later change to it
                // triggers onObservedReadsChanged.
                observeReads {
                    outline = shape.createOutline(size, layoutDirection, this)
                }
            }
            lastOutline = outline
            lastSize = size
            lastLayoutDirection = layoutDirection
            lastShape = shape
            outline?.let {
                if (color != Color.Unspecified) {
                    drawOutline(it, color = color)
                }
                brush?.let { brush -> drawOutline(it, brush = brush, alpha = alpha) }
            }
        }

    }
}
