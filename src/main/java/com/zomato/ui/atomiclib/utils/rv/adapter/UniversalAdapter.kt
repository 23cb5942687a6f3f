/*
 * A RecyclerView adapter over one mutable list of UniversalRvData that hands the creating, binding
 * and recycling of each row to a ViewRenderer. A row's view type is the index of the renderer
 * whose model class matches the item most closely, and that index picks the renderer again when
 * binding and recycling. setData replaces the whole list, diffing only when diffCallback is set.
 * The add, update and remove methods change items in place and send matching range notifications.
 * Load-more state and providers are only stored here.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

open class UniversalAdapter(initList: List<ViewRenderer>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HelperAdapter {

    enum class LoadMoreRequestState { STARTED, FINISHED, FAILED }

    /**
     * Copied once; each view type is an index into this list, so its order fixes the view types.
     */
    private val renderers: List<ViewRenderer> = initList.toList()

    /**
     * The one backing list. dataList, currentList and data return this same list, not a copy, so
     * they reflect every later change.
     */
    override val items: ArrayList<UniversalRvData> = ArrayList()

    val dataList: List<UniversalRvData>
        get() = items

    val currentList: List<UniversalRvData>
        get() = items

    var loadMoreRequestState: LoadMoreRequestState = LoadMoreRequestState.FINISHED

    val data: List<UniversalRvData>
        get() = items

    fun getItem(position: Int): UniversalRvData? = items.getOrNull(position)

    operator fun get(position: Int): UniversalRvData? = items.getOrNull(position)

    /**
     * Returns the index of the renderer whose modelClass the item is an instance of, preferring
     * the fewest superclass steps; the first renderer wins ties, and -1 means no match. For C
     * extending B extending A, renderers for A and B give depths 2 and 1, so B is chosen. An
     * interface never appears on the superclass walk, so its depth counts every step to the end of
     * the chain and loses to any class match.
     */
    fun rendererFor(item: UniversalRvData): Int {
        var best = -1
        var bestDepth = Int.MAX_VALUE
        renderers.forEachIndexed { index, renderer ->
            if (renderer.modelClass.isInstance(item)) {
                var depth = 0
                var c: Class<*>? = item.javaClass
                while (c != null && c != renderer.modelClass) {
                    c = c.superclass
                    depth++
                }
                if (depth < bestDepth) {
                    best = index
                    bestDepth = depth
                }
            }
        }
        return best
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val index = rendererFor(items[position])
        if (index < 0) throw IllegalStateException("No renderer for ${items[position].javaClass.name}")
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        renderers[viewType].createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        renderers[holder.itemViewType].bindItem(items[position], holder, payloads)
    }

    /**
     * Holders currently attached to the window, in the order they were attached.
     */
    val attachedViewHolders: MutableSet<RecyclerView.ViewHolder> = LinkedHashSet()

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachedViewHolders.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        attachedViewHolders.remove(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // getOrNull skips holders whose view type is not a renderer index.
        renderers.getOrNull(holder.itemViewType)?.onViewRecycled(holder)
    }

    var diffCallback: UniversalDiffCallback<UniversalRvData>? = null

    /**
     * Copies the old items, then refills items from the new list, dropping elements that are not
     * UniversalRvData; a null list empties it. Without diffCallback every row is rebound. With it,
     * DiffUtil compares old against new synchronously on the calling thread and sends only the
     * changes.
     */
    open fun setData(list: List<*>?) {
        val callback = diffCallback
        val old = ArrayList(items)
        items.clear()
        list?.let { items.addAll(it.filterIsInstance<UniversalRvData>()) }
        if (callback == null) {
            notifyDataSetChanged()
            return
        }
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                callback.areItemsTheSame(old[oldItemPosition], items[newItemPosition])
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                callback.areContentsTheSame(old[oldItemPosition], items[newItemPosition])
        }).dispatchUpdatesTo(this)
    }

    fun setItems(list: List<UniversalRvData>?) = setData(list)

    fun setItems(list: List<UniversalRvData>?, detectMoves: Boolean) = setData(list)

    fun performDiffUtil(list: List<UniversalRvData>?, detectMoves: Boolean) = setData(list)

    fun updateItems(list: List<*>) = setData(list.filterIsInstance<UniversalRvData>())

    fun clearAndAddItems(list: List<UniversalRvData>?) = setData(list)

    /**
     * Always refreshes every row, whether or not diffCallback is set.
     */
    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    fun clearItems() = clearData()

    fun clearAllItems() = clearData()

    fun addItem(item: UniversalRvData) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Null data is ignored. The position is clamped to the list, so position 10 on a 3-item list
     * appends at 3, and -2 inserts at 0.
     */
    fun addItem(position: Int, dataObject: UniversalRvData?) {
        dataObject ?: return
        val index = position.coerceIn(0, items.size)
        items.add(index, dataObject)
        notifyItemInserted(index)
    }

    fun addItems(list: List<UniversalRvData>?) {
        if (list.isNullOrEmpty()) return
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun addItems(position: Int, list: List<UniversalRvData>?) {
        if (list.isNullOrEmpty()) return
        val index = position.coerceIn(0, items.size)
        items.addAll(index, list)
        notifyItemRangeInserted(index, list.size)
    }

    /**
     * Out-of-range positions and null data are ignored.
     */
    fun updateItem(indexMutated: Int, rvData: UniversalRvData?) {
        if (indexMutated !in items.indices || rvData == null) return
        items[indexMutated] = rvData
        notifyItemChanged(indexMutated)
    }

    /**
     * The payload reaches the renderer's bindItem in the payloads list.
     */
    fun updateItem(position: Int, item: UniversalRvData, payload: Any?) {
        if (position !in items.indices) return
        items[position] = item
        notifyItemChanged(position, payload)
    }

    fun updateItem(position: Int, payload: Any?) {
        if (position in items.indices) notifyItemChanged(position, payload)
    }

    fun removeItem(position: Int) {
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Removes the first item equal to the given one; for an absent item, indexOf gives -1 and
     * nothing happens.
     */
    fun removeItem(item: UniversalRvData) = removeItem(items.indexOf(item))

    private var recyclerViewPool: RecyclerView.RecycledViewPool? = null

    fun setRecyclerViewPool(pool: RecyclerView.RecycledViewPool) {
        recyclerViewPool = pool
    }

    /**
     * A pool set after the adapter is attached reaches only RecyclerViews it is attached to later.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViewPool?.let { recyclerView.setRecycledViewPool(it) }
    }

    /**
     * Removes up to listSize items starting at indexRemoved and stops at the end of the list: with
     * 5 items, the arguments (3, 10) remove items 3 and 4 and report a range of 2.
     */
    fun removeItems(indexRemoved: Int, listSize: Int) {
        if (indexRemoved !in items.indices || listSize <= 0) return
        val end = (indexRemoved + listSize).coerceAtMost(items.size)
        items.subList(indexRemoved, end).clear()
        notifyItemRangeRemoved(indexRemoved, end - indexRemoved)
    }

    /**
     * Only stores the state; nothing in this adapter reacts to it.
     */
    fun setLoadMoreLoadingState(state: LoadMoreRequestState) {
        loadMoreRequestState = state
    }

    interface LoadMoreProvider

    interface SpacingProvider

    var loadMoreProvider: LoadMoreProvider? = null
        private set

    val spacingProviders: MutableList<SpacingProvider> = ArrayList()

    var loadMorePayload: Any? = null
        private set

    fun setLoadMoreProvider(provider: LoadMoreProvider?) {
        loadMoreProvider = provider
    }

    fun addSpacingProvider(provider: SpacingProvider) {
        spacingProviders.add(provider)
    }

    fun setLoadMoreLoadingState(state: LoadMoreRequestState, loadMorePayload: Any?) {
        this.loadMorePayload = loadMorePayload
        setLoadMoreLoadingState(state)
    }
}
