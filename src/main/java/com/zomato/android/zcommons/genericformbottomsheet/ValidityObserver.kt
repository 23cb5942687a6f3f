package com.zomato.android.zcommons.genericformbottomsheet

/**
 * Observer that enables the bottom button from the sheet validity
 * */

internal class ValidityObserver(private val sheet: GenericFormBottomSheet) : Function1<Boolean?, Unit> {

    override fun invoke(it: Boolean?) {
        // A null shouldCheckSheetValidity counts as true. The value must be non-null whenever this
        // check runs.
        if (sheet.bottomSheetData?.shouldCheckSheetValidity != false) {
            sheet.bottomButton.isEnabled = it!!
        }
    }
}
