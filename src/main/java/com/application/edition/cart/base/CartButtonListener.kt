/*
 * Passes cart button clicks from the GenericCartButton to the fragment view model's payment
 * helper, and records a tracking event for right-button clicks.
 */
package com.application.edition.cart.base

import androidx.compose.foundation.text.y
import com.application.zomato.eduikit.utils.EdBaseTrackingData
import com.application.zomato.eduikit.utils.TrackingDataUtils
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(val fragment: GenericCartFragment) : GenericCartButton.Interaction {

    override fun onRightButtonClicked() {
        // The safe call makes the click do nothing when paymentHelper is null.
        fragment.getViewModel().paymentHelper?.onPaymentButtonClicked()

        // Tracking runs only while y.a is non-null. A null anywhere along the cartResponse to
        // tracking_data chain passes null to setTrackingData.
        if (y.a != null) {
            val trackingData = EdBaseTrackingData()
            TrackingDataUtils.setTrackingData(
                trackingData,
                fragment.getViewModel().cartResponse?.cart_button_data?.rightButton?.tracking_data
            )
            AtomicInitConfig.trackEvent(trackingData)
        }
    }

    override fun onChangePaymentClicked() {
        fragment.getViewModel().paymentHelper?.onChangePaymentClicked()
    }

    /**
     * Action item and native action clicks are accepted but have no effect.
     */
    override fun onActionItemClicked(actionData: ActionItemData?) {}

    override fun onNativeActionClicked(actionData: ActionItemData?, tag: NativeActionData?) {}
}
