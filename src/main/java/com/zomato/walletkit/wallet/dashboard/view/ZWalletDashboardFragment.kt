package com.zomato.walletkit.wallet.dashboard.view

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.baseClasses.RequestType

open class ZWalletDashboardFragment : Fragment() {

    interface Presenter {
        fun attemptToFetchBalance(requestType: RequestType, extras: Any?)
    }

    var zWalletDashboardPresenter: Presenter? = null
}
