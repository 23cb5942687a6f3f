/*
 * Defines a tab's id and title, and the callbacks a tab snippet sends when its tabs show, hide or
 * get selected.
 */
package com.application.zomato.eduikit.tabsnippet.base

import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

data class TabItemData(val id: String? = null, val title: ZTextData? = null) : Serializable

interface TabSnippetListener {
    fun onTabsShown()

    fun onTabsHidden()

    fun onTabSelected(item: TabItemData?)
}
