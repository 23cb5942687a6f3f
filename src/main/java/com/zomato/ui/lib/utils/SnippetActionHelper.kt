/*
 * Runs a click action through an ActionListener in a fixed order: lock, handle, announce as an
 * event, then report it handled.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingCallback

data class ActionClickEvent(val actionItemData: ActionItemData?, val source: Any? = null)

object SnippetActionHelper {

    interface ActionListener {
        fun isMarvinSnippetActionsDisabled(): Boolean

        fun onActionClick(actionItemData: ActionItemData?, callBack: TrackingCallback?)

        fun onActionClicked(event: ActionClickEvent?)

        fun onCancelUiLocksAndTouches()

        fun onActionHandled()

        fun uiLockAndTouch(actionItemData: ActionItemData?)
    }

    @JvmStatic
    fun handleAction(listener: ActionListener?, actionItemData: ActionItemData?, callBack: TrackingCallback? = null) {
        // Nothing happens for a null listener or action, or when the listener's check reports
        // snippet actions disabled.
        if (listener == null || actionItemData == null || listener.isMarvinSnippetActionsDisabled()) return
        listener.uiLockAndTouch(actionItemData)
        listener.onActionClick(actionItemData, callBack)
        // The event's source is left null.
        listener.onActionClicked(ActionClickEvent(actionItemData))
        listener.onActionHandled()
    }
}
