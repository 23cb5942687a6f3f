/*
 * Called when a dialog's snippet action is tapped; data may be null.
 */
package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface SnippetDialogActionListener {
    fun onDialogActionClick(data: ActionItemData?)
}
