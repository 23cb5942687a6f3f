package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class ActionObserver(private val sheet: GenericFormBottomSheet) :  (Pair<ActionItemData?, ActionCallback?>) -> Unit {
    override fun invoke(actionPair: Pair<ActionItemData?, ActionCallback?>) {
        // Either half of the pair may be null; both are passed through unchanged.
        sheet.handleActionItem(actionPair.first, actionPair.second)
    }
}
