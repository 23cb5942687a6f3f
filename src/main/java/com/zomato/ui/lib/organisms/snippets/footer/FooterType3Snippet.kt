/*
 * A clickable linear layout holding FooterType3Data and an optional listener. Its tap goes to a
 * ContainerEditClickDispatcher built with this snippet and a fixed number, the same dispatcher
 * type CalculationSnippet uses with another number.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.eduikit.container.type1.ContainerEditClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FooterType3Snippet(context: Context, var actionListener: Listener? = null) : LinearLayout(context) {

    var data: FooterType3Data? = null

    init {
        setOnClickListener(ContainerEditClickDispatcher(this, 7))
    }

    interface Listener {
        fun onFooterType3Clicked(clickAction: ActionItemData?)
    }
}

/**
 * Row data carrying only the footer's click action.
 */
class FooterType3Data(val clickAction: ActionItemData? = null) : UniversalRvData
