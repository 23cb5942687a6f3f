/*
 * Frame layout that pairs a pager position with a list of click actions. onViewClicked looks up
 * the action at currentItem and hands it, possibly null, to interaction.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.edition.login.ui.fragment.ClickHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A snippet that pages through items; a tap sends the shown item's click action to [interaction]. */
open class BaseViewPagerSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onViewPagerItemClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var itemClickActions: List<ActionItemData?> = emptyList()
    var currentItem = 0

    init {
        setOnClickListener(ClickHandler(this, 10))
    }

    open fun onViewClicked(view: View?) {
        // getOrNull turns an out-of-range currentItem, for example 3 with two actions, into a null
        // action instead of an exception.
        interaction?.onViewPagerItemClicked(itemClickActions.getOrNull(currentItem))
    }
}
