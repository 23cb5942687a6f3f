/*
 * Passes each emitted error value, including null, unchanged to the sheet's showCustomError.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

internal class GenericFormBottomSheetSetLDObservers5(
    private val sheet: GenericFormBottomSheet
) : (ErrorType1Data?) -> Unit {
    override fun invoke(value: ErrorType1Data?) {
        sheet.showCustomError(value)
    }
}
