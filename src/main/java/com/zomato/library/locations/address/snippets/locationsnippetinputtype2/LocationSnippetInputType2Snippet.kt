/*
 * A frame layout that carries an interaction and data with an optional right button.
 * onRightButtonClicked passes the given action to the interaction.
 */
package com.zomato.library.locations.address.snippets.locationsnippetinputtype2

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class LocationSnippetInputType2Snippet(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onLocationSnippetInputType2RightButtonClicked(clickAction: ActionItemData?)
    }

    class Data(val rightButtonData: ButtonData? = null) : Serializable

    var interaction: Interaction? = null
    var model: Data? = null

    /**
     * With no interaction set, the click is dropped silently.
     */
    fun onRightButtonClicked(clickAction: ActionItemData?) {
        interaction?.onLocationSnippetInputType2RightButtonClicked(clickAction)
    }
}
