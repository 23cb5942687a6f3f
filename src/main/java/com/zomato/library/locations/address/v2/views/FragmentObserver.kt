/*
 * Applies an observed value to a fragment chosen by type: 0 recolours the confirm location
 * continue button, 1 feeds a bus event's payload to the gift cart view model, and other types post
 * work built from the retry sheet and an amount onto that fragment's view.
 */
package com.zomato.library.locations.address.v2.views

import androidx.camera.core.c_2
import androidx.fragment.app.Fragment
import com.application.zomato.district.R
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

class FragmentObserver(val fragment: Fragment, val type: Int) :
    LifecycleObserver {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val state = it as Boolean?
                val confirmFragment = fragment as ConfirmLocationFragment
                val button = confirmFragment.continueButton
                if (button != null) {
                    // Only a true state gives the theme colour. False or null gives
                    // grey.
                    button.setButtonColor(
                        if (state == true) ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                        else ResourceUtils.getColor(button.context, R.color.sushi_grey_200)
                    )
                }
            }
            1 -> {
                val event = it as BusEvent?
                val giftCartFragment = fragment as GiftCartFragment
                // Without a view model nothing happens; otherwise a null event throws at !!, and a
                // payload that is not GenericRefreshData reaches handleRefresh as null through the
                // safe cast.
                val viewModel = giftCartFragment.viewModel
                if (viewModel != null) {
                    val payload = event!!.payload
                    viewModel.handleRefresh(payload as? GenericRefreshData)
                }
            }
            else -> {
                val amount = it as Double?
                val retryFragment: Fragment = fragment as RetryV2BottomSheetFragment
                val view = retryFragment.view
                // Fragment.view is null before onCreateView and after onDestroyView, so the amount
                // is dropped then; posting queues the work on the UI thread instead of running it
                // inline.
                if (view != null) {
                    view.post(c_2(1, retryFragment, amount))
                }
            }
        }
    }
}
