/*
 * A LinearLayout holding one ActionItemData and a Listener for it. Its tap handler is a
 * ContainerClickDispatcher built around this view in init, so it is in place before actionItemData
 * is set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type22

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.eduikit.container.type1.ContainerClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ImageTextType22Snippet(context: Context, var actionListener: Listener? = null) : LinearLayout(context) {

    var actionItemData: ActionItemData? = null

    init {
        setOnClickListener(ContainerClickDispatcher(this, 7))
    }

    interface Listener {
        fun onImageTextType22Click(actionItemData: ActionItemData?)
    }
}
