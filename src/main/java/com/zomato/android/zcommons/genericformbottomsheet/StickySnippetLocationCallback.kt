package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The sticky location snippet's checkbox and info rows run their actions in the sheet. */
class StickySnippetLocationCallback(private val sheet: GenericFormBottomSheet) : CartLocationVH.Interaction {
    override fun onCheckBoxClicked(actionItemData: ActionItemData?) {
        actionItemData?.let { sheet.handleAction(it, true) }
    }

    override fun onInfoContainerClicked(clickAction: ActionItemData?, nativeAction: ActionItemData?) {
        listOfNotNull(clickAction, nativeAction).forEach { sheet.handleAction(it, true) }
    }
}
