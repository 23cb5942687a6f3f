/*
 * Pairs a histogram snippet model, which holds only an optional button, with a FrameLayout view.
 * The view keeps a click-interaction hook and the data it was last given.
 */
package com.application.zomato.eduikit.histogram.type1

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EdHistogramSnippetDataType1(val buttonData: ButtonData? = null) : UniversalRvData

class EdHistogramSnippetType1(context: Context) : FrameLayout(context) {

    /**
     * Receives the action data of the button when it is clicked, which may be null.
     */
    interface Interaction {
        fun onButtonClicked(actionItemData: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: EdHistogramSnippetDataType1? = null
}
