/*
 * On click, reports the button through click tracking when y.a is non-null. It then has the sheet
 * handle the primary click action, followed by each secondary click action in list order, all with
 * the flag true.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.compose.foundation.text.y
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.commons.helpers.TextHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.AtomicProviders

class SecondaryActionClickListener(
    val buttonData: ButtonData,
    val sheet: GenericFormBottomSheet,
    val clickAction: ActionItemData
    ) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (y.a != null) {
            AtomicProviders.AtomicUiProviders.trackClick(AtomicInitConfig.instance, buttonData, null, 14)
        }
        // The primary action always runs before any secondary action from the same button.
        sheet.handleAction(clickAction, true)
        //handle secondary actions if present
        val secondaryClickActionsList = buttonData.secondaryClickActions
        if (!TextHelper.isEmpty(secondaryClickActionsList) && secondaryClickActionsList != null) {
            secondaryClickActionsList.forEach { action -> sheet.handleAction(action, true) }
        }
    }
}
