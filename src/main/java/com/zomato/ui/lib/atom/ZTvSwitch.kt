package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.application.edition.login.ui.fragment.ClickDispatcher

/**
 * A switch between two text options; choosing the second one tells [listener] its index.
 */
class ZTvSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Listener {
        fun onOptionSelected(index: Int)
    }

    val firstOption = TextView(context)
    val secondOption = TextView(context)
    var listener: Listener? = null

    init {
        addView(firstOption)
        addView(secondOption)
        firstOption.isSelected = true
        secondOption.setOnClickListener(ClickDispatcher(this, 3))
    }
}
