/*
 * A frame layout that stores its Data, which carries one click action, and a Listener whose single
 * callback takes such an action.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type7

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class ZCheckboxType7Snippet(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onZCheckBoxType7Clicked(clickAction: ActionItemData?)
    }

    class Data(val clickAction: ActionItemData? = null) : Serializable

    var listener: Listener? = null
    var data: Data? = null
}
