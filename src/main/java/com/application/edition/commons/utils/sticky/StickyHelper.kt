/*
 * Keeps a sticky row in sight in two independent ways that share no state. As a decoration built
 * with the two-argument constructor, it registers itself. On each onDrawOver it finds the nearest
 * sticky position at or above the first visible child, binds that position into one cached holder
 * and draws the view on top of the list. Through attach, a scroll listener instead inflates the
 * pinned item into a caller's container and reports each change to a StickyListener.
 */
package com.application.edition.commons.utils.sticky

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import android.view.ViewGroup

/**
 * Draws the last sticky item above the list's top over the list ([StickyCallback]), or pins it into a
 * container over the list ([attach] with a [StickyListener]).
 */
class StickyHelper() : RecyclerView.ItemDecoration() {

    /**
     * Only the secondary constructor sets this. While it is null, onDrawOver returns at once, so
     * the no-argument constructor gives a decoration that never draws.
     */
    private var callback: StickyCallback? = null

    /**
     * Registering here puts the callback in place before the first onDrawOver can run.
     */
    constructor(recyclerView: RecyclerView, callback: StickyCallback) : this() {
        this.callback = callback
        recyclerView.addItemDecoration(this)
    }

    interface StickyListener {
        fun isSticky(item: UniversalRvData): Boolean

        fun onStickyChanged(item: UniversalRvData?) {}
    }

    /**
     * Holds the adapter position shown in attach's container, or NO_POSITION when nothing is
     * pinned. It is compared first so the container is rebuilt only when the pinned item changes.
     */
    private var pinnedPosition = RecyclerView.NO_POSITION

    /** Pins the last sticky item that has scrolled above the list's top into [container]. */
    fun attach(listener: StickyListener, recyclerView: RecyclerView, adapter: UniversalAdapter, container: ViewGroup) {
        pinnedPosition = RecyclerView.NO_POSITION
        container.visibility = View.GONE
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This is the adapter position of the top child view, or NO_POSITION when the list
                // has no children.
                val first = recyclerView.getChildAt(0)?.let { recyclerView.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
                // The walk goes from first down to 0 and stops at the first item the listener
                // calls sticky. That item is kept only if it lies above the top child, or is the
                // top child partly scrolled off. For example, with first = 5 and sticky items at 2
                // and 5, the walk finds 5. A top of -10 pins 5, while a top of 0 gives
                // NO_POSITION, with no fallback to 2.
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
                    // A fresh holder is created and bound each time the pinned position changes;
                    // none is reused between changes.
                    val holder = adapter.onCreateViewHolder(container, adapter.getItemViewType(position))
                    adapter.onBindViewHolder(holder, position)
                    container.addView(holder.itemView)
                    container.visibility = View.VISIBLE
                }
                // The listener hears every change, receiving the item now shown or null when the
                // container was hidden.
                listener.onStickyChanged(item)
            }
        })
    }

    /**
     * isStickyPosition marks the rows that can stick. getStickyPaddingRes gives a dimension
     * resource used as the vertical offset of the drawn row. isStickyEnabled switches drawing off
     * without removing the decoration.
     */
    interface StickyCallback {
        fun isStickyPosition(position: Int): Boolean
        fun getStickyPaddingRes(position: Int): Int
        fun isStickyEnabled(): Boolean
    }

    /**
     * The cached holder is reused while the view type stays the same. stickyPosition is the
     * position last bound into it, and NO_POSITION means it must be bound again.
     */
    private var stickyHolder: RecyclerView.ViewHolder? = null
    private var stickyPosition = RecyclerView.NO_POSITION
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Any adapter change clears stickyPosition, so the next draw rebinds even the same position
     * and picks up changed content.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() { stickyPosition = RecyclerView.NO_POSITION }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { stickyPosition = RecyclerView.NO_POSITION }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { stickyPosition = RecyclerView.NO_POSITION }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { stickyPosition = RecyclerView.NO_POSITION }
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { stickyPosition = RecyclerView.NO_POSITION }
    }

    /**
     * This is the same backward walk as attach, but without the scroll-offset check, so the first
     * visible position itself counts. For example, first = 7 with only 3 sticky gives 3; with no
     * callback the result is NO_POSITION.
     */
    fun findStickyPosition(firstVisiblePosition: Int): Int =
        (firstVisiblePosition downTo 0).firstOrNull { callback?.isStickyPosition(it) == true } ?: RecyclerView.NO_POSITION

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val callback = callback ?: return
        val adapter = parent.adapter ?: return
        // When the adapter is swapped, the observer moves to the new one and the cached binding is
        // marked stale, since it came from the old adapter.
        if (adapter !== observedAdapter) {
            observedAdapter?.unregisterAdapterDataObserver(dataObserver)
            adapter.registerAdapterDataObserver(dataObserver)
            observedAdapter = adapter
            stickyPosition = RecyclerView.NO_POSITION
        }
        val first = parent.getChildAt(0)?.let { parent.getChildAdapterPosition(it) } ?: return
        val position = if (callback.isStickyEnabled() && first != RecyclerView.NO_POSITION) findStickyPosition(first) else RecyclerView.NO_POSITION
        if (position == RecyclerView.NO_POSITION) return
        val viewType = adapter.getItemViewType(position)
        // A holder of another view type is not reused; a new one is created and marked unbound.
        val holder = stickyHolder?.takeIf { it.itemViewType == viewType }
            ?: adapter.createViewHolder(parent, viewType).also { stickyHolder = it; stickyPosition = RecyclerView.NO_POSITION }
        if (stickyPosition != position) {
            adapter.bindViewHolder(holder, position)
            stickyPosition = position
        }
        val view = holder.itemView
        // The view is measured at the list's full width and unbounded height, then laid out at its
        // origin. This code never adds it to the list, so nothing else lays it out.
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        c.save()
        // The row is shifted down by the callback's padding for this position, and restore undoes
        // the shift for later drawing.
        c.translate(0f, parent.resources.getDimensionPixelSize(callback.getStickyPaddingRes(position)).toFloat())
        view.draw(c)
        c.restore()
    }
}
