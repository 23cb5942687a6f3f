package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.Fragment
import com.zomato.ui.lib.data.action.GenericRefreshData

class GiftCartFragment : Fragment() {

    interface CartViewModel {
        fun handleRefresh(data: GenericRefreshData?)
    }

    var viewModel: CartViewModel? = null
}
