/*
 * Binds nullable button data to the sheet's second bottom button, filling in a default size and
 * type; null data hides both the button and its container.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Observer created to observe the bottomButton2 data and update the ui
 * */
internal class BottomButtonObserver(
    private val sheet: GenericFormBottomSheet,
) : Function1<ButtonData?, Unit> {

    override fun invoke(data: ButtonData?) {
        data?.let {
            // The defaults are written into the passed object itself.
            if (it.size == null) {
                it.size = "large"
            }
            if (it.type == null) {
                it.type = "solid"
            }
            sheet.bottomButton2.setButtonData(it)
            sheet.bottomButtonContainer2.visibility = View.VISIBLE
            // Only an isActionDisabled of exactly 1 disables the button; null leaves it enabled.
            sheet.bottomButton2.isEnabled = it.isActionDisabled != 1
        } ?: run {
            sheet.bottomButton2.visibility = View.GONE
            sheet.bottomButtonContainer2.visibility = View.GONE
        }
    }
}
