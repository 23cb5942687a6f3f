/*
 * A linear-layout snippet with a switch row, a tooltip button and a toggle button, added in that
 * order. The first two get click dispatchers built with this view, and its listener hears of a
 * switch item or of the tooltip with the data. The data carries an id and a list of switch items,
 * each with a mutable applied flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.eduikit.container.type1.ContainerClickDispatcher
import com.application.zomato.eduikit.container.type1.ContainerEditClickDispatcher
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZV3ImageTextSnippetType34(context: Context, var actionListener: Interaction? = null) : LinearLayout(context) {

    var snippetData: V3ImageTextSnippetDataType34? = null
    val switchView = LinearLayout(context).also { addView(it) }
    val tooltipButton = LinearLayout(context).also { addView(it) }
    /**
     * No click listener is set on the toggle button here.
     */
    val toggleButton = android.widget.ToggleButton(context).also { addView(it) }

    init {
        switchView.setOnClickListener(ContainerClickDispatcher(this, 9))
        tooltipButton.setOnClickListener(ContainerEditClickDispatcher(this, 10))
    }

    interface Interaction {
        fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, id: String?)
        fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetDataType34?)
    }
}

class V3ImageTextSnippetDataType34(val id: String? = null, val switchData: SwitchData? = null) : UniversalRvData

class SwitchData(val items: List<SwitchItem>? = null)

class SwitchItem(val id: String? = null, var isApplied: Boolean? = null)
