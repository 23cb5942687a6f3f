/*
 * A FrameLayout with one ZTextView child that shows the title of the tooltip container held in its
 * data. setData stores the data privately and renders it, and data exposes it read-only.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

class TooltipSnippetType3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface ClickListener {
        fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?)
    }

    var clickListener: ClickListener? = null
    private var currentData: TooltipSnippetType3Data? = null
    /**
     * Returns the last value passed to setData, or null before the first call.
     */
    val data: TooltipSnippetType3Data? get() = currentData

    private val title = ZTextView(context).also { addView(it) }

    fun setData(data: TooltipSnippetType3Data?) {
        currentData = data
        // A null data or a missing container passes a null title to ZTextData.create.
        title.setTextData(ZTextData.create(13, data?.tooltipContainerData?.title))
    }
}
