/*
 * Load-more row for the dining home list. Its item view is a bare ProgressBar made from the given
 * context, and the provider is kept as a public property for callers.
 */
package com.zomato.dining.home

import android.content.Context
import android.widget.ProgressBar
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder

class DiningHomeLoadMoreViewHolder(context: Context, val provider: SimpleUniversalLoadMoreProvider) :
    BaseLoadMoreViewHolder(ProgressBar(context)) {

    /**
     * Sealed with one subtype, so a when over it needs only the PROGRESS branch, which carries an
     * Int color.
     */
    sealed class PayloadLoadingView {
        class PROGRESS(val color: Int) : PayloadLoadingView()
    }
}
