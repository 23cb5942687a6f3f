/*
 * Prepares a refresh: drops the view model's cached list and scrolls the list back to its top.
 */
package com.application.edition.cart.base

class CartPageHelper(private val fragment: BaseCartFragment<*>) {

    fun onRefresh() {
        fragment.getViewModel().cachedDataList = null
        fragment.recyclerView?.scrollToPosition(0)
    }
}
