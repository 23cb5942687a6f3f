/*
 * A single callback for a snippet tap that gives the main action and an optional list of further
 * actions.
 */
package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface SnippetInteractionHandler {
    fun onSnippetClicked(clickAction: ActionItemData?, secondaryClickActions: List<ActionItemData>?)
}
