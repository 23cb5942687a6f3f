package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Hands a snippet button's click action to [interaction].
 */
class SnippetButtonHandler(var interaction: Interaction? = null) {

    interface Interaction {
        fun handleButtonClickInteraction(clickAction: ActionItemData)
    }
}
