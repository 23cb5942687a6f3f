/*
 * A FrameLayout that holds a nested Data with an optional click action, plus a ClickListener slot
 * whose callback takes that Data. Both data and clickListener are plain mutable properties set
 * from outside.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A tooltip snippet that reports a tap with its data to [clickListener]. */
class TooltipSnippetType4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Nested rather than inner, so serializing Data never pulls in the view.
     */
    class Data(val clickAction: ActionItemData? = null) : Serializable

    interface ClickListener {
        fun onTooltipSnippetType4Clicked(data: Data?)
    }

    var clickListener: ClickListener? = null
    var data: Data? = null
}
