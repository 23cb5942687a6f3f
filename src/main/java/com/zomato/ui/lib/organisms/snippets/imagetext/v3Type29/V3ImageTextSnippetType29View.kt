/*
 * A frame-layout snippet whose data holds an optional right icon and whose listener receives that
 * icon. handleClickAction forwards a non-null action to the app's communicator with this view's
 * context and ignores a null one.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import android.content.Context
import android.widget.FrameLayout
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class V3ImageTextSnippetType29View(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onV3ImageTextSnippetType29IconClicked(icon: IconData?)
    }

    class Data(val rightIcon: IconData? = null) : Serializable

    var interaction: Interaction? = null
    var currentData: Data? = null

    fun handleClickAction(clickAction: ActionItemData?) {
        clickAction?.let { AppContextHolder.communicator.handleClickAction(context, it) }
    }
}
