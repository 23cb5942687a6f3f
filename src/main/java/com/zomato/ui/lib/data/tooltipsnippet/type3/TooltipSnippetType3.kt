package com.zomato.ui.lib.data.tooltipsnippet.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

class TooltipSnippetType3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val title = ZTextView(context).also { addView(it) }

    fun setData(data: TooltipSnippetType3Data?) {
        title.setTextData(ZTextData.create(13, data?.tooltipContainerData?.title))
    }
}
