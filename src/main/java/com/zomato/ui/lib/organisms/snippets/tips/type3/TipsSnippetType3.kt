/*
 * A LinearLayout holding a ToggleButton, a Data item with a top-container title and a listener for
 * suffix-icon taps; taps on the whole layout go to a ContainerEditClickDispatcher built with this
 * view.
 */
package com.zomato.ui.lib.organisms.snippets.tips.type3

import android.content.Context
import android.widget.LinearLayout
import android.widget.ToggleButton
import com.application.zomato.eduikit.container.type1.ContainerEditClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class TipsSnippetType3(context: Context) : LinearLayout(context) {

    class TopContainerData(val titleData: TextData? = null) : Serializable

    class Data(val topContainerData: TopContainerData? = null) : Serializable

    interface Interaction {
        fun onTipsSnippetType3SuffixIconClicked(clickAction: ActionItemData?)
    }

    var data: Data? = null
    var listener: Interaction? = null
    /**
     * Added to the layout during construction, so it is the layout's only child.
     */
    val toggleButton = ToggleButton(context).also { addView(it) }

    init {
        setOnClickListener(ContainerEditClickDispatcher(this, 13))
    }
}
