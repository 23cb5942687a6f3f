/*
 * A FrameLayout keeping a Data with one nullable click action, and an Interaction whose tap
 * callback receives the whole Data, possibly null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class V2ImageTextSnippetType16View(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun handleV2ImageTextSnippetType16Tap(data: Data?)
    }

    class Data(val clickAction: ActionItemData? = null) : Serializable

    var interaction: Interaction? = null
    var currentData: Data? = null
}
