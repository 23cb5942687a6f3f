/*
 * Adapts the sheet's runPendingAction to Runnable so it can be scheduled.
 */
package com.zomato.android.zcommons.genericbottomsheet

class SheetRunnable(private val sheet: BaseGenericBottomSheet) : Runnable {
    override fun run() {
        sheet.runPendingAction()
    }
}
