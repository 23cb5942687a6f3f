/*
 * A view holding an Interaction and its current ZTextSnippetDataType21, whose one field is an
 * optional click action; a tap anywhere on the view goes to a ClickActionListener built with this
 * view.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type21

import android.content.Context
import android.widget.FrameLayout
import com.zomato.android.zcommons.zStories.ClickActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A text snippet whose click action is reported to [interaction]. */
class ZTextSnippetType21(context: Context) : FrameLayout(context) {

    class ZTextSnippetDataType21(val clickAction: ActionItemData? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onTextSnippetType21Clicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: ZTextSnippetDataType21? = null

    init {
        setOnClickListener(ClickActionListener(this, 6))
    }
}
