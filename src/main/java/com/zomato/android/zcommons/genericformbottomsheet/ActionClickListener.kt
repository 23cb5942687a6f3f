/*
 * Dispatches a view click by kind. Kind 0 passes an action item to the factory target and then
 * tracks the click with the button data. Any other kind treats data as an optional checkbox and
 * the tracking data as a sticky footer item. It then either toggles the checkbox or forwards the
 * footer's click action to the cart button's listener. The casts run unconditionally, so fields
 * that do not match the kind throw ClassCastException on the first click.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.compose.foundation.text.y
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.snippets.GenericCartButton

class ActionClickListener(
    val target: Any?,
    val data: Any?,
    val trackingData: BaseTrackingData,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                data as ActionItemData
                trackingData as ButtonData
                target as GenericFormBottomSheetFactory?
                target?.onActionItemClicked(data)
                if (y.a != null) {
                    AtomicProviders.AtomicUiProviders.trackClick(AtomicInitConfig.instance, trackingData, null, 14)
                }
            }

            else -> {
                target as GenericCartButton

                data as ZCheckBox?
                trackingData as CartButtonNetworkData.StickyFooterDataItem
                // A null checkbox makes the click a no-op. An enabled checkbox without
                // clickActionData is ignored as well.
                data?.let { checkbox ->
                    if (trackingData.checkBoxData?.clickActionData != null && trackingData.checkBoxData?.isDisabled != true) {
                        checkbox.toggle()
                    } else if (trackingData.checkBoxData?.isDisabled == true) {
                        target.listener?.onStickyFooterClicked(
                            trackingData.checkBoxData?.clickActionData,
                            null
                        )
                    }
                }
            }
        }
    }

}
