/*
 * The data class and view for one clickable text snippet. setData attaches a BlockClickListener
 * built with this view and the item, so the click listener always matches the item bound last.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.dining.resPageV2.BlockClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class TextSnippetType10Data(val clickAction: ActionItemData? = null) : UniversalRvData, Serializable

/**
 * A text snippet that reports a tap with its data to [listener].
 */
class TextSnippetType10View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: Listener? = null
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onTextSnippetType10Clicked(data: TextSnippetType10Data)
    }

    fun setData(data: TextSnippetType10Data?) {
        // A null item sets the click listener to null, removing the one from an earlier bind.
        setOnClickListener(data?.let { BlockClickListener(2, this, it) })
    }
}
