/*
 * Shows the sheet's tab snippet and binds it when the tab data holds type 5 snippet data, and
 * hides it otherwise.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data

/**
 * Observer that shows the type 5 tab snippet, hiding it when there is none
 * */
internal class TabSnippetObserver(private val sheet: GenericFormBottomSheet) : Function1<SearchTabData?, Unit> {
    override fun invoke(it: SearchTabData?) {
        if (it?.tabSnippet?.snippetData is TabSnippetType5Data) {
            sheet.tabSnippet?.visibility = View.VISIBLE
            sheet.tabSnippet?.setData(it.tabSnippet?.snippetData as? TabSnippetType5Data)
        } else {
            // Only visibility changes here, so the view keeps whatever data it last had.
            sheet.tabSnippet?.visibility = View.GONE
        }
    }
}
