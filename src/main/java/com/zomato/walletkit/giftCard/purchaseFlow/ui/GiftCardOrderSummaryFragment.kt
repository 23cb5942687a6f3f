package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class GiftCardOrderSummaryFragment : Fragment() {

    var adapter: UniversalAdapter? = null
}
