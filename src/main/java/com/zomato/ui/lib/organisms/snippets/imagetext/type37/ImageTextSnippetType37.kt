/*
 * A view that keeps a serializable Data with one click action, and a Listener whose callback takes
 * that action and the whole data as separate arguments.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class ImageTextSnippetType37(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onSnippetType37Clicked(clickAction: ActionItemData?, data: Data)
    }

    class Data(val clickAction: ActionItemData? = null) : Serializable

    var listener: Listener? = null
    var data: Data? = null
}
