/*
 * Forwards dialog cancellation to the sheet's dismiss handling only while the sheet is draggable;
 * otherwise cancelling does nothing here.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.DialogInterface

class SheetCancelListener(
    val sheet: GenericFormBottomSheet
    ) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        if (sheet.isDraggable) {
            sheet.handleDismiss()
        }
    }
}
