package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** kind 0: the custom error's button hands its click action to the sheet's action listener. */
class ErrorButtonClickListener(
    val listener: FormActionListener,
    val clickAction: ActionItemData,
    val buttonData: ButtonData,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onAction(clickAction)
    }
}
