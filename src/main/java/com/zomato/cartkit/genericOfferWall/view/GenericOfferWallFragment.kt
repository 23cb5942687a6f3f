package com.zomato.cartkit.genericOfferWall.view

import androidx.fragment.app.Fragment

/**
 * The cart kit's offer wall; its back icon goes to [interaction] when one is attached.
 */
open class GenericOfferWallFragment : Fragment() {

    interface Interaction {
        fun onBackClicked()
    }

    var interaction: Interaction? = null
}
