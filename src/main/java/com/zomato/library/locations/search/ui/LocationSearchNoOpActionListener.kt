/*
 * Implements the snippet action listener as a do-nothing stub. It reports Marvin snippet actions
 * as disabled, and every click, lock, cancel and handled callback returns without effect, so
 * snippets wired to it trigger no actions.
 */
package com.zomato.library.locations.search.ui

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingCallback
import com.zomato.ui.lib.utils.ActionClickEvent
import com.zomato.ui.lib.utils.SnippetActionHelper

class LocationSearchNoOpActionListener : SnippetActionHelper.ActionListener {
    override fun isMarvinSnippetActionsDisabled(): Boolean {
        return true
    }

    override fun onActionClick(actionItemData: ActionItemData?, callBack: TrackingCallback?) {
    }

    override fun onActionClicked(event: ActionClickEvent?) {
    }

    override fun onCancelUiLocksAndTouches() {
    }

    override fun onActionHandled() {
    }

    override fun uiLockAndTouch(actionItemData: ActionItemData?) {
    }
}
