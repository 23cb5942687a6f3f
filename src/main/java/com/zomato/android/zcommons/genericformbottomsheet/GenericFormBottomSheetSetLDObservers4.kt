/*
 * Appends the emitted list after the adapter's current last item. Nothing happens when the sheet
 * has no adapter.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class GenericFormBottomSheetSetLDObservers4(
    private val sheet: GenericFormBottomSheet
) : (List<UniversalRvData>?) -> Unit {
    override fun invoke(it: List<UniversalRvData>?) {
        sheet.adapter?.let { adapter ->
            adapter.addItems(adapter.items.size, it!!)
        }
    }
}
