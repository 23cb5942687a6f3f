/*
 * A frame-layout snippet whose serializable data nests an optional bottom button; its listener
 * receives both a click action and the snippet's whole data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class ZV3ImageTextSnippetType32(context: Context) : FrameLayout(context) {

    class BottomContainerData(val button: ButtonData? = null) : Serializable

    class Data(val bottomContainerData: BottomContainerData? = null) : Serializable

    interface Interaction {
        fun onV3ImageTextSnippetType32ButtonClick(clickAction: ActionItemData?, data: Data?)
    }

    var data: Data? = null
    var listener: Interaction? = null
}
