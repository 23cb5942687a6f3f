/*
 * A LinearLayout snippet that holds an optional Data, which wraps a click action, and an
 * Interaction with one click callback. Both are null until a caller sets them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class ZV3ImageTextSnippetType73(context: Context) : LinearLayout(context) {

    class Data(val actionItemData: ActionItemData? = null) : Serializable

    interface Interaction {
        fun onZV3ImageTextSnippetType73Clicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var data: Data? = null

    companion object {
        @JvmStatic
        fun runPostedAction(snippet: ZV3ImageTextSnippetType73) {
            snippet.requestLayout()
        }
    }
}
