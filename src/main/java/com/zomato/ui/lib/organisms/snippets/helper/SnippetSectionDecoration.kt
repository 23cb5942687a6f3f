/*
 * Draws per-row decoration for a RecyclerView from one of two sources fixed at construction: a
 * Handler colour filled under each row in onDraw, or per-position border settings stroked over
 * each row in onDrawOver. Each pass returns at once when its own source is absent. So a decoration
 * does one job, and one built with no provider does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PathEffect
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.interfaces.SectionSpacingData

/**
 * Paints the section background that a handler gives behind the list's items, or draws a border, in the
 * source's width, colour and radius, around each row that has one.
 */
class SnippetSectionDecoration private constructor(
    private val provider: BorderStyleSource?,
    private val handler: Handler?
) : RecyclerView.ItemDecoration() {

    constructor(provider: BorderStyleSource? = null) : this(provider, null)

    constructor(handler: Handler) : this(null, handler)

    interface Handler {
        val backgroundColor: Int
    }

    /**
     * Reused for every row in a pass; its colour is taken from the handler again at the start of
     * each onDraw.
     */
    private val fill = Paint()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val handler = handler ?: return
        fill.color = handler.backgroundColor
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), fill)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val source = provider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Rows with no adapter position are skipped, because every source getter is keyed by
            // that position.
            if (position == RecyclerView.NO_POSITION) continue
            // A null, zero or negative width means the row gets no border. A null radius falls
            // back to 0f, which gives square corners.
            val width = source.getBorderWidth(position)?.takeIf { it > 0f } ?: continue
            val radius = source.getBorderRadius(position) ?: 0f
            // One stroke paint serves all rows, so each property is set again per row. A null path
            // effect clears a dash left by an earlier row.
            paint.strokeWidth = width
            paint.color = source.getBorderColor(position)
            paint.pathEffect = source.getPathEffect(position)
            c.drawRoundRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), radius, radius, paint)
        }
    }

    interface BorderProvider

    interface BorderStyleSource {
        fun getBorderWidth(position: Int): Float?
        fun getBorderProvider(): BorderProvider
        fun getBorderRadius(position: Int): Float?
        fun getSpacing(position: Int): SectionSpacingData?
        fun getBorderConfig(position: Int): Border.Config?
        fun getBorderColor(position: Int): Int
        fun getBorderColors(position: Int): List<Int>?
        fun getPathEffect(position: Int): PathEffect?
    }
}
