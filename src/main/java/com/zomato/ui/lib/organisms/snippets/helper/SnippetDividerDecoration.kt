package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.SectionSpacingData
import com.zomato.ui.lib.data.DividerData
import com.zomato.ui.lib.data.SectionData

/** Draws a one-pixel divider of dividerColor under each row whose source reports it visible. */
class SnippetDividerDecoration(
    private val nextVHDataProvider: DividerStyleSource? = null,
    dividerColor: Int = 0,
    context: Context? = null
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = dividerColor }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val source = nextVHDataProvider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || source.getVisible(position) != true) continue
            val bottom = child.bottom.toFloat()
            c.drawRect(child.left.toFloat(), bottom, child.right.toFloat(), bottom + 1f, paint)
        }
    }

    interface DividerProvider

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
