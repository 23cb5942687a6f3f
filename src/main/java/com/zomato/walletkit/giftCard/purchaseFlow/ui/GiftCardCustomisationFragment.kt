/*
 * Fragment with a refreshRequested flag that starts false and a nullable view model that takes
 * GenericRefreshData through handleRefreshData.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.Fragment
import com.zomato.ui.lib.data.action.GenericRefreshData

class GiftCardCustomisationFragment : Fragment() {

    interface CustomisationViewModel {
        fun handleRefreshData(data: GenericRefreshData)
    }

    var refreshRequested = false
    var viewModel: CustomisationViewModel? = null
}
