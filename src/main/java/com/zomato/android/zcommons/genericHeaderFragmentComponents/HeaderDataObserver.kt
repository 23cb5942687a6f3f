/*
 * Shows a header list by its first element. A HeaderSnippetType1Data becomes a collapsing header
 * in the coordinator layout and gets an app bar offset listener. Any other first item goes through
 * the universal adapter instead, and a null list clears everything.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

class HeaderDataObserver(val fragment: HomeListGenericHeaderFragment) : LifecycleObserver {

    /**
     * Shows the first header item of the list, or hides the header views when the list is null.
     */
    override fun onChanged(headerList: Any?) {
        val list = headerList as List<UniversalRvData>?
        if (list != null) {
            val headerData = list.firstOrNull()
            // An empty list gives a null first item and leaves every view as it was.
            if (headerData != null) {
                when (headerData) {
                    is HeaderSnippetType1Data -> {
                        fragment.headerView?.visibility = View.VISIBLE
                        // Without a coordinator layout, neither the header setup nor the offset
                        // listener runs.
                        fragment.coordinatorLayout?.let {
                            fragment.viewModel.setupHeaderData(fragment.viewModel, it, headerData, HeaderClickListener(0, headerData, fragment))
                            fragment.appBarLayout?.addOnOffsetChangedListener(fragment.viewModel.getAppBarLayoutOffsetListener(AppBarOffsetListener(fragment), AppBarScrollListener(fragment), fragment.appBarOffsetTag))
                        }
                    }
                    else -> {
                        fragment.binding?.loadingView?.visibility = View.VISIBLE
                        // Only the first item is shown, even when the list holds more.
                        fragment.universalAdapter.setItems(listOf(headerData))
                    }
                }
            }
        } else {
            // Hides the loading view and the header, then empties the adapter.
            fragment.binding?.loadingView?.visibility = View.GONE
            fragment.headerView?.visibility = View.GONE
            fragment.universalAdapter.setItems(emptyList<UniversalRvData>())
        }
    }
}
