/*
 * A view holding a tag's ButtonData and an Interaction whose callback takes a click action for a
 * tag tap.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class TimerSnippetType6(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onTimerType6TagClicked(actionItemData: ActionItemData?)
    }

    var interaction: Interaction? = null
    var tagData: ButtonData? = null
}
