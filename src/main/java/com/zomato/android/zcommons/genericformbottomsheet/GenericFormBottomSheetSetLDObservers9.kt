/*
 * Binds emitted button data onto the sheet's left bottom button. A null value leaves the button
 * untouched.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.ViewGroup
import com.zomato.android.zcommons.utils.ButtonBinder
import com.zomato.ui.atomiclib.data.button.ButtonData

internal class GenericFormBottomSheetSetLDObservers9(
    private val sheet: GenericFormBottomSheet
) : (ButtonData?) -> Unit {
    override fun invoke(data: ButtonData?) {
        data?.let { buttonData ->
            ButtonBinder.bindButton(sheet.leftBottomButton as? ViewGroup, buttonData)
            // A click listener is attached only when the data has a click action. Otherwise any
            // listener set earlier stays in place.
            buttonData.clickAction?.let {
                sheet.leftBottomButton.setOnClickListener(
                    SecondaryActionClickListener(
                        buttonData,
                        sheet,
                        it
                    )
                )
            }
        }
    }
}
