package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class ActionObserver(private val sheet: GenericFormBottomSheet) :  (Pair<ActionItemData?, ActionCallback?>) -> Unit {
    override fun invoke(actionPair: Pair<ActionItemData?, ActionCallback?>) {
        // A null action is dropped; the callback may be null.
        actionPair.first?.let { sheet.handleActionItem(it, actionPair.second) }
    }
}
