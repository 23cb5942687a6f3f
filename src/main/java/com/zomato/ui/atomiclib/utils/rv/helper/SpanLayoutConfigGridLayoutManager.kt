/*
 * A grid, vertical by default, whose span size per position comes from the provider's item: items
 * that implement SpanSizeProvider choose their own span, and every other item fills the whole row.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class SpanLayoutConfigGridLayoutManager @JvmOverloads constructor(
    context: Context?,
    spanCount: Int = 1,
    orientation: Int = RecyclerView.VERTICAL,
    spanLayoutConfigGridProvider: SpanLayoutConfigProvider? = null,
    spanLayoutConfigRVHelper: SpanLayoutConfigProvider? = null
) : GridLayoutManager(context, spanCount, orientation, false) {

    interface SpanLayoutConfigProvider {
        fun getItem(position: Int): Any?
    }

    interface ItemProvider : SpanLayoutConfigProvider

    interface SpanItemProvider : SpanLayoutConfigProvider

    interface SpanSizeProvider {
        fun getSpanSize(spanCount: Int): Int
    }

    /**
     * The grid provider wins when both are given. With neither, every item spans the full row.
     */
    val provider: SpanLayoutConfigProvider? = spanLayoutConfigGridProvider ?: spanLayoutConfigRVHelper

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = provider?.getItem(position) as? SpanSizeProvider ?: return this@SpanLayoutConfigGridLayoutManager.spanCount
                // The span is clamped to the span count: with 4 spans, a request of 0 gives 1 and
                // a request of 6 gives 4.
                return item.getSpanSize(this@SpanLayoutConfigGridLayoutManager.spanCount).coerceIn(1, this@SpanLayoutConfigGridLayoutManager.spanCount)
            }
        }
    }
}
