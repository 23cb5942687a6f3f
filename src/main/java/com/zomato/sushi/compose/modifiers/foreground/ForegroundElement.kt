/*
 * Bridges the public foreground modifier to its draw node. The element carries a colour, an
 * optional brush, an alpha and a shape, and create builds a ForegroundNode from them. When Compose
 * swaps in a non-equal element, update copies those values onto the existing node.
 */
package com.zomato.sushi.compose.modifiers.foreground

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class ForegroundElement(
    private val color: Color = Color.Unspecified,
    private val brush: Brush? = null,
    private val alpha: Float,
    private val shape: Shape,
    private val inspectorInfo: InspectorInfo.() -> Unit,
) : ModifierNodeElement<ForegroundNode>() {
    override fun create(): ForegroundNode = ForegroundNode(
        color = color,
        brush = brush,
        alpha = alpha,
        shape = shape,
    )

    override fun update(node: ForegroundNode) {
        node.apply {
            this.color = this@ForegroundElement.color
            this.brush = this@ForegroundElement.brush
            this.alpha = this@ForegroundElement.alpha
            this.shape = this@ForegroundElement.shape
        }
    }

    /**
     * Compose compares each new element with the previous one: if they are equal the node is left
     * alone, otherwise update runs.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ForegroundElement) return false

        return color == other.color &&
                brush == other.brush &&
                alpha == other.alpha &&
                shape == other.shape
    }

    /**
     * Combines the same four values that equals compares, using a multiplier of 31; a null brush
     * counts as 0.
     */
    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (brush?.hashCode() ?: 0)
        result = 31 * result + alpha.hashCode()
        result = 31 * result + shape.hashCode()

        return result
    }
}
