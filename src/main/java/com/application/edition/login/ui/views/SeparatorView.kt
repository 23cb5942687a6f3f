package com.application.edition.login.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.eduikit.separator.type2.EdSeparatorSnippetDataType2

/**
 * A line with a tag in its middle ("OR"). It is inflated with its layout, so inflate listeners
 * and bindings run at once.
 */
class SeparatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val tag = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(line(), LayoutParams(0, 2, 1f))
        tag.setPadding(24, 0, 24, 0)
        tag.setTextColor(Color.GRAY)
        addView(tag)
        addView(line(), LayoutParams(0, 2, 1f))
    }

    private fun line() = View(context).apply { setBackgroundColor(Color.LTGRAY) }

    fun setOnInflateListener(listener: (View) -> Unit) = listener(this)

    fun bindWhenInflated(bind: () -> Unit) = bind()

    fun setData(data: EdSeparatorSnippetDataType2?) {
        tag.text = data?.tagData?.tagText?.text
    }
}
