/*
 * A linear-layout snippet holding list-item data with an optional click action and a listener for
 * that action; taps on the whole view go to a ContainerClickDispatcher created with this view and
 * the value 8.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.eduikit.container.type1.ContainerClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ImageTextV2Type52Snippet(context: Context, var interaction: Interaction? = null) : LinearLayout(context) {

    var snippetData: V2ImageTextSnippetDataType52? = null

    init {
        setOnClickListener(ContainerClickDispatcher(this, 8))
    }

    interface Interaction {
        fun onZV2ImageTextType52Click(clickAction: ActionItemData?)
    }
}

class V2ImageTextSnippetDataType52(val clickAction: ActionItemData? = null) : UniversalRvData
