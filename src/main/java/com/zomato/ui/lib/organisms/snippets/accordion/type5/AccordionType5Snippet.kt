/*
 * Tracks one expanded flag and mirrors it in a container's visibility.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import android.content.Context
import android.view.View
import android.widget.LinearLayout

class AccordionType5Snippet(context: Context) : LinearLayout(context) {

    val expandableContainer = LinearLayout(context).also { it.visibility = View.GONE; addView(it) }

    /**
     * Starts false to match the container's initial GONE. The private setter leaves toggleExpanded
     * as the only way to change the flag, which keeps the flag and the visibility in step.
     */
    var isExpanded = false
        private set

    fun toggleExpanded() {
        isExpanded = !isExpanded
        expandableContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }
}
