/*
 * Shows tab items in a Material TabLayout and reports user selections to a TabSnippetListener.
 * setData rebuilds every tab, preselects the one whose id equals selectedId, and shows the layout
 * only for two or more tabs.
 */
package com.application.zomato.eduikit.tabsnippet.type2

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.eduikit.tabsnippet.base.TabItemData
import com.application.zomato.eduikit.tabsnippet.base.TabSnippetListener
import com.google.android.material.tabs.TabLayout
import java.io.Serializable

data class DTTabSnippetDataType2(val items: List<TabItemData>? = null, val selectedId: String? = null) : Serializable

class DTTabSnippetType2VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private var interaction: TabSnippetListener? = null
    /**
     * True only while setData adds tabs, so selections caused by the rebuild are not reported.
     */
    private var binding = false

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                // The tag is the TabItemData set in setData; any other tag reports null.
                if (!binding) interaction?.onTabSelected(tab.tag as? TabItemData)
            }

            override fun onTabUnselected(tab: Tab) {}

            override fun onTabReselected(tab: Tab) {}
        })
    }

    fun setInteraction(interaction: TabSnippetListener?) {
        this.interaction = interaction
    }

    fun setData(data: DTTabSnippetDataType2?) {
        binding = true
        removeAllTabs()
        val items = data?.items.orEmpty()
        items.forEach { item ->
            addTab(newTab().setText(item.title?.text).setTag(item), item.id == data?.selectedId)
        }
        binding = false
        // Two items show the tabs; one or none hides them.
        val shown = items.size > 1
        visibility = if (shown) VISIBLE else GONE
        // Every setData call reports either shown or hidden.
        if (shown) interaction?.onTabsShown() else interaction?.onTabsHidden()
    }
}
