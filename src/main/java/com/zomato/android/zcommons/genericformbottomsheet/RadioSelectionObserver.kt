package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData

/**
 * Observer that marks the selected radio button in the adapter and refreshes it
 * */

internal class RadioSelectionObserver(private val sheet: GenericFormBottomSheet) :
    Function1<Pair<ZRadioButtonData, Int>, Unit> {

    override fun invoke(pair: Pair<ZRadioButtonData, Int>) {
        val dataList = sheet.adapter?.items
        // Items match by radioButtonData id, so every item sharing the chosen id, including two
        // null ids, is marked selected.
        dataList?.filterIsInstance<ZRadioButtonData>()?.forEach { radioData ->
            radioData.setSelected(pair.first.radioButtonData?.id == radioData.radioButtonData?.id)
        }
        // The whole list is rebound because several items may have changed in place.
        sheet.adapter?.notifyDataSetChanged()
    }
}
