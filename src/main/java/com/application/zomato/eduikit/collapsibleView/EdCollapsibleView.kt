/*
 * Vertical layout with one content container added at construction. updateState shows the
 * container only when isExpanded is true, and hides it with GONE for false, null or no data.
 */
package com.application.zomato.eduikit.collapsibleView

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout

class EdCollapsibleView(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onExpandChanged(data: EdCollapsibleViewData?)
    }

    var listener: Interaction? = null
    var collapsibleData: EdCollapsibleViewData? = null
    val contentContainer = FrameLayout(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    /**
     * Assigning collapsibleData does not refresh visibility; call this afterwards.
     */
    fun updateState() {
        contentContainer.visibility = if (collapsibleData?.isExpanded == true) VISIBLE else GONE
    }
}
