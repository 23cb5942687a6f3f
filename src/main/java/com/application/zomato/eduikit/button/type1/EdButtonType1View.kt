/*
 * FrameLayout holding a nullable button-click callback and snippet data. EdButtonSnippetDataType1
 * is a data class around optional button data, so two instances are equal when their button data
 * are.
 */
package com.application.zomato.eduikit.button.type1

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class EdButtonType1View(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onButtonClicked(actionItemData: ActionItemData?)
    }

    var interaction: Interaction? = null
    var snippetData: EdButtonSnippetDataType1? = null
}

data class EdButtonSnippetDataType1(val buttonData: ButtonData? = null)
