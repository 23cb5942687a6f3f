/*
 * Shrinks content to 95 percent while a pointer presses it. The element creates one node and, when
 * recomposed with a new enabled flag, updates that node in place. The node follows presses in the
 * main pointer pass and, on each change, requests placement only, which sets its layer scale from
 * the pressed flag.
 */
package com.zomato.sushi.compose.modifiers.scaleonpress

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.invalidatePlacement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

data class SushiScaleOnPressModifierNodeElement(val enabled: Boolean) : ModifierNodeElement<SushiScaleOnPressNode>() {
    override fun create(): SushiScaleOnPressNode = SushiScaleOnPressNode(enabled)

    override fun update(node: SushiScaleOnPressNode) {
        node.enabled = enabled
    }
}

class SushiScaleOnPressNode(var enabled: Boolean) : Modifier.Node(), PointerInputModifierNode, LayoutModifierNode {

    private var pressed = false

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        if (pass != PointerEventPass.Main) return
        val nowPressed = when (pointerEvent.type) {
            // A press counts only when enabled, but a release or exit still clears a press that
            // began while enabled.
            PointerEventType.Press -> enabled
            PointerEventType.Release, PointerEventType.Exit -> false
            else -> pressed
        }
        // Placement is redone only on a change, so pointer moves during a press cost nothing.
        if (nowPressed != pressed) {
            pressed = nowPressed
            invalidatePlacement()
        }
    }

    override fun onCancelPointerInput() {
        // Without this, a cancelled gesture would leave the content shrunk, because no release
        // event arrives.
        if (pressed) {
            pressed = false
            invalidatePlacement()
        }
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            // The scale is read inside the layer block, so invalidatePlacement reruns only this
            // block without remeasuring; the reported size stays unscaled.
            placeable.placeWithLayer(0, 0) {
                val scale = if (pressed) PRESSED_SCALE else 1f
                scaleX = scale
                scaleY = scale
            }
        }
    }

    companion object {
        const val PRESSED_SCALE = 0.95f
    }
}
