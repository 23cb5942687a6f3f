/*
 * Hides the keyboard of the sheet's activity when the observed flag is true; false and null do
 * nothing.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.commons.helpers.ActionHelper

internal class BooleanObserver(private val sheet: GenericFormBottomSheet) : (Boolean?) -> Unit {
    override fun invoke(flag: Boolean?) {
        if (flag == true) {
            ActionHelper.hideKeyboard(sheet.activity)
        }
    }
}
