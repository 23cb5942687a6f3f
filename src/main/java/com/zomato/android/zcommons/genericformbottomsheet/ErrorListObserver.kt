package com.zomato.android.zcommons.genericformbottomsheet

/**
 * Observer that updates the bottom button state from the error list
 * */

internal class ErrorListObserver(private val sheet: GenericFormBottomSheet) : Function1<List<String>?, Unit> {

    override fun invoke(it: List<String>?) {
        sheet?.bottomButton?.apply {
            // A null error list counts as empty, so the button then follows the bottom button's
            // isActionDisabled flag.
            isEnabled = if (it?.isEmpty() != false) {
                sheet.viewModel?.getBottomSheetData?.bottomButton?.isActionDisabled != 1
            } else {
                false
            }
        }
    }
}
