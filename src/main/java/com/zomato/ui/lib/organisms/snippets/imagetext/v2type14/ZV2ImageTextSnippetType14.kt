/*
 * Adds a FrameLayout right action as a child and routes its taps to a ClickActionListener built
 * around this view. interaction and currentData start null and are set by the caller.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import android.content.Context
import android.widget.FrameLayout
import com.zomato.android.zcommons.zStories.ClickActionListener

/** An image-text snippet whose right action is reported to [interaction]. */
class ZV2ImageTextSnippetType14(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)
    }

    var interaction: Interaction? = null
    var currentData: V2ImageTextSnippetDataType14? = null
    val rightAction = FrameLayout(context).also { addView(it) }

    init {
        rightAction.setOnClickListener(ClickActionListener(this, 4))
    }
}
