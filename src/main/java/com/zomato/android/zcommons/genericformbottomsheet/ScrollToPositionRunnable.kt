/*
 * When run, scrolls the sheet's list to the stored position and passes the sheet's bottom padding
 * to the scroll helper.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.utils.ButtonBinder

class ScrollToPositionRunnable(val sheet: GenericFormBottomSheet, val position: Int) : Runnable {
    override fun run() {
        ButtonBinder.scrollToPosition(
            sheet.getRecyclerView(),
            position,
            null,
            sheet.bottomPadding
        )
    }
}
