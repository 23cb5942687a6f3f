package com.zomato.ui.lib.organisms.snippets.helper

import androidx.recyclerview.widget.RecyclerView

/**
 * Decorates the horizontal lists of a page; the provider hands it the page's items.
 */
class HorizontalRecyclerHelper(val provider: Provider) : RecyclerView.ItemDecoration() {

    interface Provider {
        fun getItem(position: Int): Any?
    }
}
