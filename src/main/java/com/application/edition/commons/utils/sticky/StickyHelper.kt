package com.application.edition.commons.utils.sticky

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StickyHelper(recyclerView: RecyclerView, private val callback: StickyCallback) : RecyclerView.ItemDecoration() {

    interface StickyCallback {
        fun isStickyPosition(position: Int): Boolean
        fun getStickyPaddingRes(position: Int): Int
        fun isStickyEnabled(): Boolean
    }

    private var stickyHolder: RecyclerView.ViewHolder? = null
    private var stickyPosition = RecyclerView.NO_POSITION

    init {
        recyclerView.addItemDecoration(this)
    }

    fun findStickyPosition(firstVisiblePosition: Int): Int =
        (firstVisiblePosition downTo 0).firstOrNull { callback.isStickyPosition(it) } ?: RecyclerView.NO_POSITION

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val first = parent.getChildAt(0)?.let { parent.getChildAdapterPosition(it) } ?: return
        val position = if (callback.isStickyEnabled() && first != RecyclerView.NO_POSITION) findStickyPosition(first) else RecyclerView.NO_POSITION
        if (position == RecyclerView.NO_POSITION) return
        val viewType = adapter.getItemViewType(position)
        val holder = stickyHolder?.takeIf { it.itemViewType == viewType }
            ?: adapter.createViewHolder(parent, viewType).also { stickyHolder = it; stickyPosition = RecyclerView.NO_POSITION }
        if (stickyPosition != position) {
            adapter.bindViewHolder(holder, position)
            stickyPosition = position
        }
        val view = holder.itemView
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        c.save()
        c.translate(0f, parent.resources.getDimensionPixelSize(callback.getStickyPaddingRes(position)).toFloat())
        view.draw(c)
        c.restore()
    }
}
