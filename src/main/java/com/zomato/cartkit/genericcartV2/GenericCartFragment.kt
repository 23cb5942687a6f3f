package com.zomato.cartkit.genericcartV2

import android.view.View
import com.zomato.android.zcommons.anim.ProgressStateHolder
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.databinding.GenericCartFragmentBinding

open class GenericCartFragment : BaseCartFragment() {

    var binding: GenericCartFragmentBinding? = null

    var sidePadding: Int = 0

    var bottomPadding: Int = 0

    var extraBottomPadding: Int = 0

    var basePadding: Int = 0

    var extraPadding: Int = 0

    // The footer's last measured height, which the cart content's bottom padding makes room for.
    var footerHeight: Int = 0

    lateinit var dineActionProgressHelper: ProgressStateHolder

    /** While a progress or no-content overlay shows, the cart list is hidden. */
    fun updateNitroOverlay(data: NitroOverlayData?) {
        val overlayShown = data != null && data.overlayType != NitroOverlayData.OVERLAY_TYPE_NONE
        binding?.rvCart?.visibility = if (overlayShown) View.GONE else View.VISIBLE
    }
}
