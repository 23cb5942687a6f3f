package com.zomato.walletkit.giftCard.balancePage.view

import androidx.fragment.app.Fragment
import java.io.Serializable

class GiftCardClaimFragment : Fragment() {

    data class InitModel(
        val postBodyParams: HashMap<String, Any?>? = null
    ) : Serializable
}
