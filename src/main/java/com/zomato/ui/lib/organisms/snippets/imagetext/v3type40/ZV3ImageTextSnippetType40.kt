/*
 * A frame-layout snippet holding its data, a container child, a touch-down timestamp starting at
 * 0, and a listener for click actions.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ZV3ImageTextSnippetType40 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType40Click(clickAction: ActionItemData?)
    }

    var touchDownTime: Long = 0

    var currentData: V3ImageTextSnippetDataType40? = null

    val containerView: FrameLayout = FrameLayout(context).also { addView(it) }
}
