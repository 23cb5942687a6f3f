/*
 * Shows the cross button and its container together when the flag is true. When the flag is false,
 * it sets both to GONE so they take no layout space and stay in step.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View

internal class GenericFormBottomSheetSetLDObservers6(
    private val sheet: GenericFormBottomSheet
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            sheet.crossButtonContainer.visibility = View.VISIBLE
            sheet.crossButton.visibility = View.VISIBLE
        } else {
            sheet.crossButtonContainer.visibility = View.GONE
            sheet.crossButton.visibility = View.GONE
        }
    }
}
