/*
 * Toggles the close button between VISIBLE and GONE, so a hidden button reserves no space.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View

internal class GenericFormBottomSheetSetLDObservers7(
    private val sheet: GenericFormBottomSheet
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        sheet.closeButton.visibility = if (it) View.VISIBLE else View.GONE
    }
}
