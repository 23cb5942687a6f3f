/*
 * Holder whose item view is the overlay itself; each bind replaces the overlay's retry listener
 * with one built from this holder and that row's payload.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.camera.camera2.internal.D0
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.overlay.BaseNitroOverlay

class GiftCardLoadMoreViewHolder(val overlay: BaseNitroOverlay<*>, val listener: Listener) : RecyclerView.ViewHolder(overlay) {

    interface Listener {
        fun onLoadMoreRetry(payload: Any?)
    }

    fun bind(payload: Any) {
        overlay.retryListener = D0(this, payload)
    }
}
