/*
 * FrameLayout holding a nullable click callback that receives an action item, and the current
 * button data; both start null and can be reassigned.
 */
package com.application.zomato.eduikit.billboardsnippets.type3

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class EdBillBoardSnippetViewType3(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onBillBoardSnippetType3Click(actionItemData: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: ButtonData? = null
}
