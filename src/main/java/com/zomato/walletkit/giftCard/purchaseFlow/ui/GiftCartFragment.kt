/*
 * Cart fragment with nullable slots for a view model, an overlay, a bottom view and a handler;
 * viewBinding returns the fragment itself.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.ui.lib.data.action.GenericRefreshData

class GiftCartFragment : Fragment() {

    interface CartViewModel {
        fun handleRefresh(data: GenericRefreshData?)
        fun loadCart(data: Any?)
    }

    var viewModel: CartViewModel? = null
    /**
     * Another name for viewModel that is read fresh on each access, so it is null until viewModel
     * is set and follows any later reassignment.
     */
    val giftCardViewModel: CartViewModel?
        get() = viewModel
    var overlay: BaseNitroOverlay<*>? = null
    var bottomView: View? = null
    var delayedHandler: Handler? = null

    fun viewBinding(): GiftCartFragment = this

    /** An overlay that covers the cart is drawn above the cart's bottom view. */
    fun onOverlayShown() {
        overlay?.bringToFront()
    }
}
