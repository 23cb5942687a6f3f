package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Observer that passes an action item to the sheet
 * */

internal class ActionItemObserver(private val sheet: GenericFormBottomSheet) : Function1<ActionItemData, Unit> {

    override fun invoke(it: ActionItemData) {
        // Each emitted item is handled immediately, with null passed as the second argument.
        sheet.handleActionItem(it, null)
    }
}
