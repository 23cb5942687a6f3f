/*
 * Fragment with nullable slots for its adapter and views; it turns button taps into actions
 * through WalletKitActionResolver.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.walletkit.wallet.utils.WalletKitActionResolver

class GiftCardOrderSummaryFragment : Fragment() {

    var adapter: UniversalAdapter? = null
    var buttonContainer: View? = null
    var ctaButton: ZButton? = null
    var closeButton: View? = null
    var titleView: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var actionButton: ZButton? = null

    fun onButtonClicked(data: ButtonData?) {
        // Passes the button's click action with the gift_card tag; a null button passes a null
        // action, and a detached fragment passes a null context.
        WalletKitActionResolver.resolveAction(context, data?.clickAction, null, "gift_card")
    }
}
