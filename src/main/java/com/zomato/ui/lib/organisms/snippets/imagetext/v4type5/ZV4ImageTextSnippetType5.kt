/*
 * A LinearLayout snippet with a right button child. init gives the snippet a
 * ContainerClickDispatcher built with 10 and gives the right button a ContainerEditClickDispatcher
 * built with 11. The static handleClick and handleSecondaryClick both call the same interaction
 * callback, passing clickAction or rightButtonClickAction from data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.eduikit.container.type1.ContainerClickDispatcher
import com.application.zomato.eduikit.container.type1.ContainerEditClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZV4ImageTextSnippetType5(context: Context, var interaction: Interaction? = null) : LinearLayout(context) {

    var data: V4ImageTextSnippetDataType5? = null
    /**
     * Declared before init, so the button exists and is attached when init sets its listener.
     */
    val rightButton = LinearLayout(context).also { addView(it) }

    init {
        setOnClickListener(ContainerClickDispatcher(this, 10))
        rightButton.setOnClickListener(ContainerEditClickDispatcher(this, 11))
    }

    interface Interaction {
        fun onV4ImageTextSnippetType5Clicked(clickAction: ActionItemData?)
    }

    companion object {
        @JvmStatic
        fun handleClick(snippet: ZV4ImageTextSnippetType5) {
            // If interaction is null, nothing is sent. If only data is null, the callback still
            // runs with a null action.
            snippet.interaction?.onV4ImageTextSnippetType5Clicked(snippet.data?.clickAction)
        }

        @JvmStatic
        fun handleSecondaryClick(snippet: ZV4ImageTextSnippetType5) {
            // Uses the same callback as handleClick, so the receiver can tell the two taps apart
            // only by which action arrives.
            snippet.interaction?.onV4ImageTextSnippetType5Clicked(snippet.data?.rightButtonClickAction)
        }
    }
}

/**
 * A plain class rather than a data class, so two instances compare by identity even when their
 * actions match.
 */
class V4ImageTextSnippetDataType5(
    val clickAction: ActionItemData? = null,
    val rightButtonClickAction: ActionItemData? = null
) : UniversalRvData
