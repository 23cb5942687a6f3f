/*
 * Feeds search bar text to LocationSearchFragment's contract as the search query, and sends an
 * empty query when the text is cleared. Close and action clicks are ignored, and the right
 * container keeps the default behaviour.
 */
package com.zomato.library.locations.search.ui

import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.VSearchBar

class SearchBarListener(val fragment: LocationSearchFragment) : VSearchBar.Listener {
    override fun onTextChanged(text: String) {
        // Nothing is sent when contractReference or its referent is null.
        fragment.contractReference?.get()?.setSearchQuery(text)
    }

    override fun onTextCleared(clearedText: String) {
        fragment.contractReference?.get()?.setSearchQuery("")
    }

    override fun onCloseClicked() {
        // ignored
    }

    override fun onActionClicked(actionItemData: ActionItemData?) {
        // ignored
    }

    override fun onRightContainerReady(frameLayout: FrameLayout, data: SearchBarRightContainerData) {
        super.onRightContainerReady(frameLayout, data)
    }
}
