/*
 * Supplies grid span-layout items by looking each position up in the fragment's adapter.
 */
package com.zomato.android.zcommons.faq.views

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class FaqAdapterDataProvider(@JvmField val fragment: GenericFaqFragment) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    /**
     * Yields null when the fragment has no adapter.
     */
    override fun getItem(position: Int): Any? = fragment.getAdapter()?.getItem(position) as UniversalRvData?
}
