package com.application.edition.commons.utils.sticky

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Pins the last sticky item that has scrolled above the list's top into a container over the list,
 * drawn by the adapter's own renderer; the container is hidden while no such item is above the top.
 */
class StickyHelper {

    interface StickyListener {
        fun isSticky(item: UniversalRvData): Boolean

        fun onStickyChanged(item: UniversalRvData?) {}
    }

    private var pinnedPosition = RecyclerView.NO_POSITION

    fun attach(listener: StickyListener, recyclerView: RecyclerView, adapter: UniversalAdapter, container: ViewGroup) {
        pinnedPosition = RecyclerView.NO_POSITION
        container.visibility = View.GONE
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                    ?: RecyclerView.NO_POSITION
                val position = if (first == RecyclerView.NO_POSITION) first
                else (first downTo 0).firstOrNull { i -> adapter.getItem(i)?.let { listener.isSticky(it) } == true }
                    ?.takeIf { it < first || (recyclerView.getChildAt(0)?.top ?: 0) < 0 } ?: RecyclerView.NO_POSITION
                if (position == pinnedPosition) return
                pinnedPosition = position
                container.removeAllViews()
                val item = adapter.getItem(position)
                if (item == null) {
                    container.visibility = View.GONE
                } else {
                    val holder = adapter.onCreateViewHolder(container, adapter.getItemViewType(position))
                    adapter.onBindViewHolder(holder, position)
                    container.addView(holder.itemView)
                    container.visibility = View.VISIBLE
                }
                listener.onStickyChanged(item)
            }
        })
    }
}
