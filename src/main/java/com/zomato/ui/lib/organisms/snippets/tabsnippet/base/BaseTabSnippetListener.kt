/*
 * A listener with the same four callbacks as BaseTabSnippetInteraction, with some parameters named
 * differently. ZTabSnippetType5 reports tab clicks and unselections through it.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.view.View
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData

interface BaseTabSnippetListener {
    fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, position: Int?)
    fun onTabLayoutScrolled(item: Int)
    fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?)
    fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?)
}
