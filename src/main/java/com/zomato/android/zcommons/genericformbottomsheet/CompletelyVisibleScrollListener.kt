package com.zomato.android.zcommons.genericformbottomsheet

import androidx.recyclerview.widget.RecyclerView

/** Reports the sheet's completely visible items after each scroll. */
class CompletelyVisibleScrollListener(private val sheet: GenericFormBottomSheet) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx != 0 || dy != 0) GenericFormBottomSheet.notifyCompletelyVisibleItemEvent(sheet)
    }
}
