/*
 * Runs the sheet's dismiss handling only while the fragment is added and its activity exists and
 * is neither finishing nor destroyed. Afterwards, a draggable sheet is set up again through
 * initSheet.
 */
package com.zomato.android.zcommons.genericformbottomsheet

internal class GenericFormBottomSheetSetupViewElements12(
    private val sheet: GenericFormBottomSheet
) : () -> Unit {
    override fun invoke() {
        with(sheet) {
            if (isAdded) {
                // A null activity makes this comparison false, so nothing runs.
                if (activity?.isFinishing == false) {
                    if (activity?.isDestroyed == false) {
                        handleDismiss()
                        if (isDraggable) {
                            initSheet()
                        }
                    }
                }
            }
        }
    }
}
