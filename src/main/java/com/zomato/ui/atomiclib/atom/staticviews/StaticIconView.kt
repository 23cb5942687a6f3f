/*
 * A ZIconFontTextView with an extra setTypeFace name that passes the typeface straight to
 * TextView's setTypeface.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

open class StaticIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZIconFontTextView(context, attrs, defStyleAttr) {
    fun setTypeFace(typeface: Typeface?) = setTypeface(typeface)
}
