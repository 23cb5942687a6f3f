/*
 * A clickable linear layout that stores a CalculationData and an optional listener. Its own tap is
 * handed to a ContainerEditClickDispatcher built with this snippet and a fixed number, so what a
 * tap does is decided there.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.eduikit.container.type1.ContainerEditClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CalculationSnippet(context: Context, var actionListener: Listener? = null) : LinearLayout(context) {

    var data: CalculationData? = null

    init {
        setOnClickListener(ContainerEditClickDispatcher(this, 6))
    }

    interface Listener {
        fun onCalculationItemClick(data: CalculationData?)
    }
}

/**
 * Row data for the snippet; it carries only a nullable click action.
 */
class CalculationData(val clickAction: ActionItemData? = null) : UniversalRvData
