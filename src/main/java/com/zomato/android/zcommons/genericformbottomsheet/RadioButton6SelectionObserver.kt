/*
 * Walks the adapter's items and, for each type 6 radio button, sets whether it is the selected one
 * and updates the adapter at that index.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data

/**
 * Observer that marks the selected type 6 radio button in the adapter
 * */

internal class RadioButton6SelectionObserver(private val sheet: GenericFormBottomSheet) :
    Function1<ZRadioButton6Data?, Unit> {

    override fun invoke(data: ZRadioButton6Data?) {
        val dataList = sheet.adapter?.items
        dataList?.forEachIndexed { index, universalRvData ->
            universalRvData?.let { _ ->
                (universalRvData as? ZRadioButton6Data)?.let {
                    // Matching is by id, so with null data any item whose id is null is marked
                    // selected.
                    it.setSelected(it.id == data?.id)
                    sheet.adapter?.updateItem(index, universalRvData)
                }
            }
        }
    }
}
