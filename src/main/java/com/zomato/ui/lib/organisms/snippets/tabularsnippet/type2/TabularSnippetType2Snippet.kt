/*
 * A view that keeps a table model, a nested list of cells each with an optional action, and a
 * listener for single-image taps; interaction and currentData read back the listener and the model
 * set on it.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class TabularSnippetType2Snippet(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onSingleImageClicked(actionItemData: ActionItemData?)
    }

    class Cell(val actionItemData: ActionItemData? = null) : Serializable

    class Data(val items: List<List<Cell>>? = null) : Serializable

    var listener: Listener? = null
    var model: Data? = null

    val interaction: Listener?
        get() = listener

    val currentData: Data?
        get() = model
}

typealias TabularSnippetType2 = TabularSnippetType2Snippet
