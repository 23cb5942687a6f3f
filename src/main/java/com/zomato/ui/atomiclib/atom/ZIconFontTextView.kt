/*
 * A centred text view that shows an icon glyph from IconData. Null data or an empty code hides it.
 * Otherwise it shows the code as text, applies the colour only when one resolves, and treats size
 * as a text size in sp.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.getColorFromData

open class ZIconFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
    }

    fun setIconData(data: IconData?) {
        if (data?.code.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        text = data?.code
        context.getColorFromData(data?.color)?.let { setTextColor(it) }
        data?.size?.let { textSize = it.toFloat() }
    }
}
