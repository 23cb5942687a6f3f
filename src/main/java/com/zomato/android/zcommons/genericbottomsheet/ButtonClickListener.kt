/*
 * Routes a button tap to the sheet: it first reports the tapped button's data, then runs the
 * primary click action, then each secondary action in list order, all against the same button
 * view.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import com.zomato.commons.helpers.TextHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonClickListener(
    private val sheet: BaseGenericBottomSheet,
    private val buttonData: ButtonData,
    private val clickAction: ActionItemData,
    private val button: View
) : View.OnClickListener {
    override fun onClick(v: View) {
        sheet.onButtonClicked(buttonData)
        sheet.handleClickAction(clickAction, button)
        val list = buttonData.secondaryClickActions
        // Secondary actions run only for a non-null list that passes the emptiness check.
        if (!TextHelper.isEmpty(list) && list != null) {
            for (action in list) {
                sheet.handleClickAction(action, button)
            }
        }
    }
}
