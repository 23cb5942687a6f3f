/*
 * A RecyclerView item decoration with three optional sources. getItemOffsets reserves space under
 * each row equal to its divider height. onDraw first paints backgrounds and dividers from
 * provider, then draws dividers matching those offsets from geometry, or from nextVHDataProvider
 * when geometry is absent. One shared paint starts as dividerColor; geometry rewrites its colour
 * per row, and the provider pass uses whatever colour the paint last held, which can be left over
 * from an earlier frame.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DividerIconProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.SectionSpacingData
import com.zomato.ui.lib.data.DecorationData
import com.zomato.ui.lib.data.DividerData
import com.zomato.ui.lib.data.DividerStyleData
import com.zomato.ui.lib.data.SectionData

/**
 * Draws a divider under each row: in the geometry's colour and thickness where a geometry is given, else a
 * one-pixel line of dividerColor under each row whose source reports it visible.
 */
class SnippetDividerDecoration(
    private val nextVHDataProvider: DividerStyleSource? = null,
    dividerColor: Int = 0,
    context: Context? = null,
    private val geometry: Geometry? = null,
    private val provider: Provider? = null
) : RecyclerView.ItemDecoration() {

    class Config

    /** Per-position decoration: a background behind a row, rounded at its top and bottom, and a divider under it. */
    interface Provider {
        /**
         * Of these members, this decoration reads getBackgroundColor, getTopRadius,
         * getBottomRadius, isDividerVisible and getDividerHeight.
         */
        fun getDecorationConfig(): Config?
        fun getDecorationData(position: Int): DecorationData?
        fun getTopRadius(position: Int): Float?
        fun getBottomRadius(position: Int): Float?
        fun getCornerRadius(position: Int): CornerRadiusData?
        fun getDividerStyle(position: Int): DividerStyleData?
        fun isDividerVisible(position: Int): Boolean?
        fun getDividerText(position: Int): String?
        fun getDividerHeight(position: Int): Int?
        fun getDividerIcon(position: Int): DividerIconProvider?
        fun getBackgroundColor(position: Int): Int?
    }

    /**
     * Supplies each row's divider size and colour; when set, it wins over nextVHDataProvider for
     * both the offsets and the drawing.
     */
    interface Geometry {
        /** The divider's thickness in pixels below the item at position; 0 for none. */
        fun getDividerHeight(parent: RecyclerView, position: Int): Int
        /**
         * Read once per drawn row and written into the shared paint before that row's rect is
         * drawn.
         */
        fun getDividerColor(parent: RecyclerView, position: Int): Int
    }

    /**
     * Shared by both draw passes; its colour starts as dividerColor and is overwritten per row
     * when geometry is set.
     */
    private val paint = Paint().apply { color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The bottom offset matches the height onDraw uses. Example: geometry returns 4, so 4 px
        // are reserved and filled from child.bottom to child.bottom + 4; without geometry a row
        // whose getVisible is true gets 1, any other row 0. Heights from provider do not affect
        // the offset.
        if (position != RecyclerView.NO_POSITION) outRect.bottom = geometry?.getDividerHeight(parent, position)
            ?: if (nextVHDataProvider?.getVisible(position) == true) 1 else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        provider?.let { drawProvided(c, parent, it) }
        val source = nextVHDataProvider
        // With neither source there is no per-row divider to draw, so only the provider pass runs.
        if (geometry == null && source == null) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Rows being removed report NO_POSITION and are skipped.
            if (position == RecyclerView.NO_POSITION) continue
            // Same height rule as getItemOffsets, so the drawing fills exactly the reserved gap.
            val height = geometry?.getDividerHeight(parent, position) ?: if (source?.getVisible(position) == true) 1 else 0
            // A zero or negative height draws nothing.
            if (height <= 0) continue
            geometry?.let { paint.color = it.getDividerColor(parent, position) }
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + height).toFloat(), paint)
        }
    }

    private fun drawProvided(c: Canvas, parent: RecyclerView, provider: Provider) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            // A row gets a background only when the provider returns a colour for it; null skips
            // the fill.
            provider.getBackgroundColor(position)?.let { color ->
                val top = provider.getTopRadius(position) ?: 0f
                val bottom = provider.getBottomRadius(position) ?: 0f
                // The radii array holds x,y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners, so top rounds the upper corners and bottom the lower ones.
                // Example: top 12 and bottom 0 round only the top of the row.
                val path = Path().apply {
                    addRoundRect(RectF(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat()),
                        floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom), Path.Direction.CW)
                }
                // A new anti-aliased Paint is made for each row on each frame, so the background
                // colour never touches the shared divider paint.
                c.drawPath(path, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color })
            }
            if (provider.isDividerVisible(position) == true) {
                // A visible divider with no height from the provider is 1 px.
                val height = provider.getDividerHeight(position) ?: 1
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + height).toFloat(), paint)
            }
        }
    }

    /**
     * Marker type returned by DividerStyleSource.getStyleProvider.
     */
    interface DividerProvider

    /**
     * Of its members, this decoration reads only getVisible, and only when geometry is null.
     */
    interface DividerStyleSource {
        fun getDividerData(position: Int): DividerData?
        fun getVisible(position: Int): Boolean?
        fun getTopRadius(position: Int): Float?
        fun getHighlightAlignment(position: Int): String?
        fun getSpacing(position: Int): SectionSpacingData?
        fun getCornerRadius(position: Int): CornerRadiusData?
        fun getBottomRadius(position: Int): Float?
        fun getSectionData(position: Int): SectionData?
        fun getHighlightColor(position: Int): Int?
        fun getBackgroundColor(position: Int): Int?
        fun getStyleProvider(): DividerProvider
    }
}
