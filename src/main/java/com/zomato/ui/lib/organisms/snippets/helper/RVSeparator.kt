/*
 * Separators are drawn from the provider's answers only. No item offsets are reserved, so each
 * line paints over whatever lies just below the row.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a one pixel line in colorId under each item the provider asks a separator for.
 */
class RVSeparator(
    private val provider: Provider,
    colorId: Int,
    context: Context?
) : RecyclerView.ItemDecoration() {

    interface Provider {
        fun hasSeparator(position: Int): Boolean
    }

    /**
     * The paint takes colorId directly as its colour, so it must be a resolved ARGB colour int,
     * not a resource id.
     */
    private val paint = Paint().apply { color = colorId }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            // Children being animated out can report NO_POSITION; they are skipped so the provider
            // only sees real positions.
            if (position != RecyclerView.NO_POSITION && provider.hasSeparator(position)) {
                // Example: a child with bottom 240 gets a rect from y 240 to 241, spanning its
                // left to its right edge.
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom + 1f, paint)
            }
        }
    }
}
