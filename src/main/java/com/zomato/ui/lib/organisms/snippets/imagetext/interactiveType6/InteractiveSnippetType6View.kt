/*
 * Holds the data for an interactive snippet whose single child item carries a click action.
 * containerChildItem reads that item from snippetData and is null when either one is unset.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6

import android.content.Context
import android.widget.FrameLayout
import com.zomato.android.zcommons.zStories.ClickActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An interactive snippet whose child item's action is reported to [interaction] with the snippet's data. */
class InteractiveSnippetType6View(context: Context) : FrameLayout(context) {

    class ContainerChildItem(val clickAction: ActionItemData? = null) : Serializable

    class InteractiveSnippetType6Data(val item: ContainerChildItem? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onInteractiveSnippetType6ItemClicked(clickAction: ActionItemData?, data: InteractiveSnippetType6Data?)
    }

    var interaction: Interaction? = null
    var snippetData: InteractiveSnippetType6Data? = null
    val containerChildItem: ContainerChildItem?
        get() = snippetData?.item

    init {
        // Set in init, so a tap anywhere on the view reaches this ClickActionListener before any
        // data or interaction is assigned.
        setOnClickListener(ClickActionListener(this, 3))
    }
}
