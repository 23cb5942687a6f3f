package com.zomato.android.zcommons.nocontentview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton

open class NoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @JvmField
    val button: ZButton = ZButton(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        button.visibility = View.GONE
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setupButton(text: String?, listener: View.OnClickListener?, buttonType: Int, buttonDimension: Int) {
        button.text = text
        button.setButtonType(buttonType)
        button.setButtonDimension(buttonDimension)
        button.setOnClickListener(listener)
        button.visibility = View.VISIBLE
    }
}
