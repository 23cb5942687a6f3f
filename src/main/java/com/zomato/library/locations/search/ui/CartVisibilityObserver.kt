/*
 * Routes a changed value to one of two fragments by mode: mode 0 treats it as action data for a
 * LocationSearchFragment, and any other mode treats it as a visibility flag for a
 * ZWalletCartFragment. The fragment passed in must be the type its mode casts to, or the cast
 * throws.
 */
package com.zomato.library.locations.search.ui

import android.view.View
import androidx.compose.foundation.text.y
import androidx.fragment.app.Fragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

class CartVisibilityObserver(val fragment: Fragment, val mode: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val actionItemData = value as ActionItemData?
                // The action runs through the app's click handler once the fragment has a context.
                (fragment as LocationSearchFragment).context?.let { y.a?.handleClickAction(it, actionItemData) }
            }
            else -> {
                val isVisible = value as Boolean?
                val walletCartFragment = fragment as ZWalletCartFragment
                // Shimmer and error views are hidden before the flag is read, so a null or false
                // value leaves the whole cart area hidden.
                walletCartFragment.shimmerView?.visibility = View.GONE
                walletCartFragment.errorView?.visibility = View.GONE
                if (isVisible == true) {
                    walletCartFragment.contentView?.visibility = View.VISIBLE
                } else {
                    walletCartFragment.contentView?.visibility = View.GONE
                }
            }
        }
    }
}
