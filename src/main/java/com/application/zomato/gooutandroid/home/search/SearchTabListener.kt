/*
 * Passes a selected tab's id to SearchListFragment.selectTab as a string; a null item or id
 * becomes the text "null", and show or hide events are ignored.
 */
package com.application.zomato.gooutandroid.home.search

import com.application.zomato.eduikit.tabsnippet.base.TabItemData
import com.application.zomato.eduikit.tabsnippet.base.TabSnippetListener

class SearchTabListener(val fragment: SearchListFragment) : TabSnippetListener {
    override fun onTabsShown() {}

    override fun onTabsHidden() {}

    override fun onTabSelected(item: TabItemData?) {
        SearchListFragment.selectTab(this.fragment, item?.id.toString())
    }
}
