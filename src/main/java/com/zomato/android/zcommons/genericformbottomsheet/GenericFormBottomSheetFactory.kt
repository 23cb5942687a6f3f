/*
 * Single hook for an action item that was clicked; the action may be null.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface GenericFormBottomSheetFactory {
    fun onActionItemClicked(actionData: ActionItemData?)
}
