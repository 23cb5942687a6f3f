/*
 * A frame-layout snippet with two child containers, each wired to its own click object: the left
 * to a ClickDispatcher and the right to a ClickRouter. The data pairs the left container's click
 * action with the right container's button, and the listener receives a single click action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.content.Context
import android.widget.FrameLayout
import com.application.edition.login.ui.fragment.ClickDispatcher
import com.application.edition.login.ui.fragment.ClickRouter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * An image-text snippet whose left container's action is reported to [interaction].
 */
class ZV3ImageTextSnippetType10(context: Context) : FrameLayout(context) {

    class LeftContainer(val clickAction: ActionItemData? = null) : Serializable

    /** The right container's button, whose action a tap on the container reports. */
    class RightContainerData(val button: ButtonData? = null) : Serializable {
        /**
         * Returns the whole button data, not only its action.
         */
        fun getActionData(): ButtonData? = button
    }

    class ZV3ImageTextSnippetDataType10(val leftContainer: LeftContainer? = null, val rightContainerData: RightContainerData? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onZV3ImageTextSnippetType10Clicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: ZV3ImageTextSnippetDataType10? = null
    /**
     * Both containers are added to this FrameLayout in order, so the right one is drawn above the
     * left where they overlap.
     */
    val leftContainer = FrameLayout(context).also { addView(it) }
    val rightContainer = FrameLayout(context).also { addView(it) }

    init {
        leftContainer.setOnClickListener(ClickDispatcher(this, 6))
        rightContainer.setOnClickListener(ClickRouter(this, 8))
    }
}
