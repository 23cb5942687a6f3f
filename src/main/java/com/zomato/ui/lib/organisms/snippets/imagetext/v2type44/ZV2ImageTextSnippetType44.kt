/*
 * A snippet view holding its data, a listener that receives that data on a click, and a repeat
 * count for an image animation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.content.Context
import android.widget.FrameLayout

class ZV2ImageTextSnippetType44(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)
    }

    var interaction: Interaction? = null
    var snippetData: V2ImageTextSnippetDataType44? = null
    /**
     * Starts at -1 and is a separate field from the data's nullable imageAnimationMaxRepeatCount.
     */
    var maxRepeatCount: Int = -1
}

data class V2ImageTextSnippetDataType44(val imageAnimationMaxRepeatCount: Int? = null)
