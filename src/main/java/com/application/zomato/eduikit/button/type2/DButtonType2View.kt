/*
 * FrameLayout holding a nullable button-click callback and snippet data. DButtonSnippetDataType2
 * is a data class around optional button data, so two instances are equal when their button data
 * are.
 */
package com.application.zomato.eduikit.button.type2

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class DButtonType2View(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onButtonClicked(actionItemData: ActionItemData?)
    }

    var interaction: Interaction? = null
    var snippetData: DButtonSnippetDataType2? = null
}

data class DButtonSnippetDataType2(val button: ButtonData? = null)
