/*
 * A FrameLayout snippet that keeps a Data, holding an optional click action, and an Interaction
 * whose callback receives the whole Data, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class MultiLineTextSnippetType10(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onMultiLineTextSnippetType10Clicked(data: Data?)
    }

    class Data(val clickAction: ActionItemData? = null) : Serializable

    var interaction: Interaction? = null
    var currentData: Data? = null
}
