/*
 * Reacts to a nullable loading flag. When the flag is true, it appends a loader item sized from
 * size_500 at the end of the adapter's list. When the flag is false or null, it removes the first
 * loader item it finds.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.application.zomato.district.R
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.snippets.loaderVR.GenericLoaderData

internal class GenericFormBottomSheetSetLDObservers26(
    private val sheet: GenericFormBottomSheet
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        // Each true value appends another loader, so two true values in a row leave two loaders in
        // the list.
        if ((value == true)) {
            sheet.adapter?.addItem(
                sheet.adapter?.items?.size ?: 0,
                GenericLoaderData(
                    AtomicInitHolder.getDimensionPixelOffset(R.dimen.size_500)
                )
            )
        } else {
            // Only the first GenericLoaderData is removed, and the list is unchanged when there is
            // no loader or no adapter.
            val index = sheet.adapter?.items?.indexOfFirst { it is GenericLoaderData }
            if (index != null && index >= 0) {
                sheet.adapter?.removeItem(index)
            }
        }
    }
}
