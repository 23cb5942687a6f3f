/*
 * Declares the three callbacks a dialog uses to report that an action item was selected, confirmed
 * or cancelled.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemListener {
    fun onActionSelected(actionData: ActionItemData)
    fun onActionConfirmed(actionData: ActionItemData)
    fun onActionCancelled(actionData: ActionItemData)
}
