/*
 * One observer forwards a value to one of three fragment types, chosen by the integer kind. Kind 0
 * passes search bar data to a DiningSearchV14Fragment, and 1 sets the title of a
 * ConfirmLocationFragment's no-content view. Any other kind loads a list into a
 * GiftCardOrderSummaryFragment adapter. The kind must match the fragment and the value type, or a
 * cast fails.
 */
package com.zomato.dining.search.view

import androidx.fragment.app.Fragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment

// Each kind forwards the observed value to a different fragment.
class FragmentUpdateObserver(val fragment: Fragment, val kind: Int) : LifecycleObserver {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val it = t as SearchBarData?
                val diningSearchV14Fragment = fragment as DiningSearchV14Fragment
                // A null SearchBarData is passed on unchanged for the fragment to handle.
                diningSearchV14Fragment.updateSearchBar(it)
            }
            1 -> {
                val it = t as String?
                val confirmLocationFragment = fragment as ConfirmLocationFragment
                // If the no-content view is null, the title update is dropped.
                val nocontentview = confirmLocationFragment.noContentView
                if (nocontentview != null) {
                    nocontentview.setTitle(it)
                }
            }
            else -> {
                // Data is set only when both the list and the adapter are non-null.
                val it = t as ArrayList<UniversalRvData>?
                val giftCardOrderSummaryFragment = fragment as GiftCardOrderSummaryFragment
                if (it != null) {
                    val adapter = giftCardOrderSummaryFragment.adapter
                    if (adapter != null) {
                        adapter.setData(it)
                    }
                }
            }

        }
    }

}
