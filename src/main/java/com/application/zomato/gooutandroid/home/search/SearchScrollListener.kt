/*
 * Keeps atTop true from the moment the list's scroll offset is 0 until it reaches 200, then false
 * until it returns to 0.
 */
package com.application.zomato.gooutandroid.home.search

import androidx.recyclerview.widget.RecyclerView

class SearchScrollListener
    (val fragment: SearchListFragment) : RecyclerView.OnScrollListener() {
    var atTop = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalVerticalScroll = if (fragment.binding?.recyclerView?.computeVerticalScrollOffset() == 0) {
            atTop = true
            fragment.binding?.recyclerView?.computeVerticalScrollOffset() ?: 0
        } else {
            fragment.binding?.recyclerView?.computeVerticalScrollOffset() ?: 0
        }

        // Offsets 1 to 199 change nothing: scrolling 0, 150, 250, 100 leaves atTop false at 100.
        if (totalVerticalScroll >= 200 && atTop) {
            atTop = false
        }
    }
}
