/*
 * Wraps a Material TabLayout and rebuilds its tabs from the data on every setData. A binding flag
 * is raised around setData and selectTabWithId, so the selection events those calls trigger are
 * not reported. Only selections the flag does not cover, such as taps, reach the interaction,
 * which is fixed at construction.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetInteraction

/**
 * A row of tabs, one per item of its data; a tap on a tab tells the interaction.
 */
class ZTabSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: BaseTabSnippetInteraction? = null,
    layoutConfigData: LayoutConfigData? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tabLayout = TabLayout(context).also { addView(it) }
    private var data: TabSnippetType7Data? = null
    /**
     * True only while this class is changing the tabs itself; the listener checks it to drop
     * events it caused.
     */
    private var binding = false

    init {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val item = data?.items?.getOrNull(tab.position)
                // The click is reported even when no data item exists at this position, in which
                // case item is null. Nothing is reported while data is null.
                if (!binding) data?.let { interaction?.onTabSnippetItemClicked(it, item, tab.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (!binding) data?.let { interaction?.onTabSnippetItemUnSelected(it, it.items?.getOrNull(tab.position)) }
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    fun setTabMode(mode: Int) {
        tabLayout.tabMode = mode
    }

    fun setTabGravity(gravity: Int) {
        tabLayout.tabGravity = gravity
    }

    fun setData(data: TabSnippetType7Data?) {
        this.data = data
        binding = true
        tabLayout.removeAllTabs()
        // Adding the first tab to an empty TabLayout selects it, which is one of the events
        // binding suppresses.
        data?.items?.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.title?.text)) }
        binding = false
    }

    fun selectTabWithId(id: String?) {
        val index = data?.items?.indexOfFirst { it.id == id } ?: -1
        // An unknown id, or data being null, gives -1 and leaves the selection unchanged.
        if (index < 0) return
        binding = true
        tabLayout.getTabAt(index)?.select()
        binding = false
    }

    /**
     * Does the same as selectTabWithId.
     */
    fun selectTab(id: String?) = selectTabWithId(id)
}
