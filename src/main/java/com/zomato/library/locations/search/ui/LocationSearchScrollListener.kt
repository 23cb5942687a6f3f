/*
 * Tells the owning LocationSearchFragment to handle idle scrolling each time the list comes to
 * rest; other scroll states are ignored.
 */
package com.zomato.library.locations.search.ui

import androidx.recyclerview.widget.RecyclerView

class LocationSearchScrollListener(private val fragment: LocationSearchFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
            fragment.handleIdleScroll()
    }
}
