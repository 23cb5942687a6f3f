/*
 * Sends every click to the fragment's onButtonClicked with the ButtonData given at construction
 * and ignores the clicked view.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData

class ActionClickListener(val fragment: GiftCardOrderSummaryFragment, val buttonData: ButtonData) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.onButtonClicked(buttonData)
}
