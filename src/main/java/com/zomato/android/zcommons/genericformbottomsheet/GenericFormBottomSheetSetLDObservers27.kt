/*
 * Takes a start position and a list of new items, drops every adapter item from that position to
 * the end, and inserts the new items there.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class GenericFormBottomSheetSetLDObservers27(
    private val sheet: GenericFormBottomSheet
) : (Pair<Int, List<UniversalRvData>>) -> Unit {
    override fun invoke(it: Pair<Int, List<UniversalRvData>>) {
        // Replace everything from the given position onwards with the new items
        sheet.adapter?.removeItems(it.first, (sheet.adapter?.items?.size ?: 0) - it.first)
        sheet.adapter?.addItems(it.first, it.second)
        // A full refresh redraws every row.
        sheet.adapter?.notifyDataSetChanged()
    }
}
