package com.zomato.walletkit.wallet.dashboard.view

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.lib.data.action.GenericRefreshData

open class ZWalletDashboardFragment : Fragment() {

    interface Presenter {
        fun attemptToFetchBalance(requestType: RequestType, extras: Any?)
    }

    interface ViewModel {
        fun refreshData(requestType: RequestType, data: GenericRefreshData?)
    }

    var zWalletDashboardPresenter: Presenter? = null
    var viewModel: ViewModel? = null
}
