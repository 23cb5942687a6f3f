package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PathEffect
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.interfaces.SectionSpacingData

/** Paints the section background that handler gives behind the list's items. */
class SnippetSectionDecoration(private val handler: Handler? = null) : RecyclerView.ItemDecoration() {

    interface Handler {
        val backgroundColor: Int
    }

    private val paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val handler = handler ?: return
        paint.color = handler.backgroundColor
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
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
