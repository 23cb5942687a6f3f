/*
 * One class serves three callback roles, and each one casts owner to a different type. Insets need
 * a GenericCartFragment, clicks need a ZWalletDashboardFragment and failures need a
 * BaseAppCompactActivity. An instance therefore works only for the role that matches its owner;
 * any other role throws ClassCastException.
 */
package com.application.edition.cart.base

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatTrackingHelper
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment

class CartFragmentCallbacks(
    val owner: Any,
) : OnApplyWindowInsetsListener, OnFailureListener, ClickHandler {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (owner as GenericCartFragment).apply {
            // The top system-bar inset pads the top container and the bottom inset pads the
            // interaction spacing view; either one is skipped when it is null.
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding?.topContainer?.setPadding(0, systemBars.top, 0, 0)
            sInteractionSpacing()?.apply {
                setPadding(0, 0, 0, systemBars.bottom)
            }
            // The insets are returned unconsumed, so child views still receive them.
            return insets
        }
    }

    override fun onClick(view: View) {
        (owner as ZWalletDashboardFragment).apply {
            // Refetches the wallet balance as a NORMAL request with null as the second argument;
            // nothing happens when the presenter is null.
            zWalletDashboardPresenter?.attemptToFetchBalance(
                RequestType.NORMAL,
                null
            )
        }
    }

    override fun onFailure(e: Exception) {
        val activity = owner as BaseAppCompactActivity
        if (e is ResolvableApiException) {
            try {
                // Starts the resolution flow with request code 2. Any exception from starting it
                // is logged instead of thrown.
                e.startResolutionForResult(activity, 2)
            } catch (e1: Exception) {
                ChatTrackingHelper.logException(e1, true)
            }
        } else {
            ChatTrackingHelper.logException(e, true)
        }
    }


}
