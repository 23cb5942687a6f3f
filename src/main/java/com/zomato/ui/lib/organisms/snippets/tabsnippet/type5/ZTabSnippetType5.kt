/*
 * The tab data and selectedTabPosition are the only state. setData derives the position from the
 * first item flagged as selected, and select updates both the items' flags and the position before
 * redrawing every tab. The inline adapter paints each tab from that state, showing the selected
 * tab bold and marked selected, and sends taps back through select.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetListener

/**
 * A horizontally scrolling row of tabs from TabSnippetType5Data; tapping a tab selects it and
 * tells the listener, which still sees the previous selectedTabPosition while it runs.
 */
class ZTabSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The row's scrolling part; its recyclerView holds one view per tab. */
    class ScrollableTabLayout(val recyclerView: RecyclerView)

    val scrollableTabLayout = ScrollableTabLayout(RecyclerView(context))
    /**
     * A value of -1 means no tab is selected; it stays -1 until setData finds a flagged item.
     */
    var selectedTabPosition: Int = -1
        private set
    private var data: TabSnippetType5Data? = null
    private var interaction: BaseTabSnippetListener? = null

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ZTextView(parent.context)) {}

        override fun getItemCount(): Int = data?.items?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = data?.items?.getOrNull(position)
            (holder.itemView as TextView).apply {
                text = item?.title?.text
                setTypeface(null, if (position == selectedTabPosition) Typeface.BOLD else Typeface.NORMAL)
                isSelected = position == selectedTabPosition
                // The position is read when the tap happens, not when the view was bound, so a tab
                // that has since moved reports its current index. NO_POSITION (-1) makes getOrNull
                // return null in select, and the tap is ignored.
                setOnClickListener { select(holder.bindingAdapterPosition) }
            }
        }
    }

    init {
        scrollableTabLayout.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        scrollableTabLayout.recyclerView.adapter = adapter
        addView(scrollableTabLayout.recyclerView)
    }

    fun setData(data: TabSnippetType5Data?) {
        this.data = data
        // indexOfFirst gives -1 when no item has isSelected true. For flags [false, true, true],
        // the first match wins and the position is 1.
        selectedTabPosition = data?.items?.indexOfFirst { it.isSelected == true } ?: -1
        adapter.notifyDataSetChanged()
    }

    fun setInteraction(interaction: BaseTabSnippetListener?) {
        this.interaction = interaction
    }

    private fun select(position: Int) {
        val tabData = data ?: return
        val item = tabData.items?.getOrNull(position) ?: return
        // A tap on the tab that is already selected fires no callbacks and changes nothing.
        if (position == selectedTabPosition) return
        // A position of -1 or an index past the end gives null here, so no unselect callback
        // fires.
        tabData.items?.getOrNull(selectedTabPosition)?.let {
            it.isSelected = false
            interaction?.onTabSnippetItemUnSelected(tabData, it)
        }
        // For example, moving from tab 0 to tab 2 first fires the unselect callback for item 0,
        // then the click callback for item 2 with position 2, and only after that updates the flag
        // and the position.
        interaction?.onTabSnippetItemClicked(tabData, item, position)
        item.isSelected = true
        selectedTabPosition = position
        adapter.notifyDataSetChanged()
    }
}
