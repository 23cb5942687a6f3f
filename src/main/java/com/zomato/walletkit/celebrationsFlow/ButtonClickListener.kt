/*
 * Passes a tapped button's click action to WalletKitActionResolver, along with the fragment's
 * context, action callback and card id.
 */
package com.zomato.walletkit.celebrationsFlow

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.walletkit.wallet.utils.WalletKitActionResolver

class ButtonClickListener(
    val fragment: OpenCelebrationsFlowFragment,
    val buttonData: ButtonData,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        WalletKitActionResolver.resolveAction(
            fragment.context,
            buttonData.clickAction,
            fragment.actionCallback,
            fragment.cardId!!,
        )
    }
}
