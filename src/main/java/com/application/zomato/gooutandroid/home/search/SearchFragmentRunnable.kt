/*
 * Packs four deferred actions into one Runnable, with warnIfAbsent choosing which one runs and
 * which type target is cast to: 0 focuses the search bar and opens the soft keyboard, 1 sends an
 * app_order_transaction_metrics event, 2 swaps a PhotosView pager for its placeholder, and any
 * other value reruns a DiningSearchV14Fragment search with its search bar data. A target that
 * doesn't match the chosen branch throws ClassCastException.
 */
package com.application.zomato.gooutandroid.home.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.zomato.android.zmediakit.photos.photos.view.PhotosView
import com.zomato.dining.search.view.DiningSearchV14Fragment

// Runs one of several deferred actions, chosen by [warnIfAbsent], on [target].
class SearchFragmentRunnable
constructor(
    val target: Any,
    val warnIfAbsent: Int,
) :
    Runnable {

    override fun run() {

        @Suppress("UnnecessaryLocalVariable")
        when (warnIfAbsent) {
            0 -> {
                val fragment = target as SearchListFragment
                fragment.binding?.searchBar?.setInputFocus(true)
                fragment.binding?.searchBar?.getEditText()?.apply {
                    // Focus is set before showSoftInput, which acts on a focused view;
                    // SHOW_IMPLICIT marks the request as not made explicitly by the user.
                    val imm =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                };
            }

            1 -> {
                val metrics = target as AppOrderTransactionMetrics
                // Any Throwable from building or sending the event goes to Jumbo.logException
                // instead of escaping run().
                try {
                    Jumbo.sendEvent(
                        "app_order_transaction_metrics",
                        JumboHelper.buildEventData(metrics, Jumbo.config),
                        null,
                        false,
                    )
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }

            2 -> {
                val photosView = target as PhotosView
                // INVISIBLE rather than GONE keeps the pager's layout space while the placeholder
                // is shown.
                photosView.pager.visibility = View.INVISIBLE
                photosView.placeholderView?.visibility = View.VISIBLE
            }

            else -> {
                val fragment = target as DiningSearchV14Fragment
                fragment.performSearch(
                    fragment.searchBarData?.actionItemData,
                    fragment.searchBarData?.trackingDataList,
                    null,
                    fragment.searchConfig().enableAutoCompleteFlag,
                )
            }
        }
    }
}
