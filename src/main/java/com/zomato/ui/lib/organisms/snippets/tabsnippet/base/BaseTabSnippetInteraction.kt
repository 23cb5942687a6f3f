/*
 * Callbacks a tab snippet view makes: tab clicks with a position, unselection, scroll state
 * changes and tooltip requests. ZTabSnippetType7 calls the click and unselect methods.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.view.View
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData

interface BaseTabSnippetInteraction {
    fun onTabLayoutScrolled(scrollState: Int)
    fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, adapterPosition: Int?)
    fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?)
    fun showTooltip(tooltipData: TooltipActionData, duration: Int, layout: View?)
}
