/*
 * A fragment holding an optional list adapter and a view model that must be assigned before it is
 * first read.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class GiftCardBalanceFragment : Fragment() {

    interface BalanceViewModel {
        fun refreshData()
    }

    var adapter: UniversalAdapter? = null
    lateinit var viewModel: BalanceViewModel
}
