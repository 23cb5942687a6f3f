/*
 * A frame layout with one bottom container child, which updateBottomContainer shows or hides
 * according to bubbleData.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BubbleSnippetView(context: Context) : FrameLayout(context) {

    class BubbleData(var bottomContainerData: UniversalRvData? = null)

    interface Interaction {
        fun onBottomContainerClicked(data: BubbleData)
    }

    var interaction: Interaction? = null
    var bubbleData: BubbleData? = null
    val bottomContainer = FrameLayout(context).also { addView(it) }

    /**
     * Setting bubbleData does not refresh the view by itself, so call this after each change; a
     * null bubble or null bottom data both give GONE.
     */
    fun updateBottomContainer() {
        bottomContainer.visibility = if (bubbleData?.bottomContainerData == null) View.GONE else View.VISIBLE
    }
}
