/*
 * Picks the sheet's background colours: colours in the sheet's own data win over the observed
 * value, and with neither the separator is shown and header and container take the sheet's default
 * background.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.zomato.ui.atomiclib.data.ColorData

internal class BackgroundColorObserver(private val sheet: GenericFormBottomSheet) : (ColorData?) -> Unit {
    override fun invoke(bgColor: ColorData?) {
    if (sheet.bottomSheetData?.bgColor == null) {
        bgColor?.let {
            sheet.setColors(it)
        } ?: kotlin.run {
            sheet.separator.visibility = View.VISIBLE
            sheet.getHeader().setBackgroundColor(sheet.backgroundColor)
            sheet.container.setBackgroundColor(sheet.backgroundColor)
        }
    } else {
        sheet.setColors(sheet.bottomSheetData?.bgColor)
    }
    }
}
