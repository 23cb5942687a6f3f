/*
 * Base for the adapter's load-more support, where subclasses set how far from the list end the
 * next page is asked for, whether more remains, and the load-more view holder.
 */
package com.zomato.android.zcommons.recyclerview

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder

abstract class SimpleUniversalLoadMoreProvider : UniversalAdapter.LoadMoreProvider {

    abstract val nextPageRequestOffsetFromEnd: Int

    abstract val shouldLoadMore: Boolean

    abstract fun createViewHolder(context: Context): BaseLoadMoreViewHolder

    /**
     * Does nothing unless overridden.
     */
    open fun onRetryClicked(payload: Any?) = Unit
}
