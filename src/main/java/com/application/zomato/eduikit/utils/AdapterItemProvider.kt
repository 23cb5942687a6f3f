/*
 * Lets a grid layout manager look up items by passing each position straight to the wrapped
 * adapter's getItem.
 */
package com.application.zomato.eduikit.utils

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class AdapterItemProvider(
    @JvmField val adapter: UniversalAdapter
) : SpanLayoutConfigGridLayoutManager.ItemProvider {

    override fun getItem(position: Int): Any? {
        return adapter.getItem(position)
    }
}
