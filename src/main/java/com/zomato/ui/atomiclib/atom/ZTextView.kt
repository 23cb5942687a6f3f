/*
 * A text view whose size and weight come from an integer text type. The last digit picks a size
 * from SIZES, and a tens digit of 4 or more makes the text bold. The constructor applies the type
 * it is given, 22 by default.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

open class ZTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    textViewType: Int = 22
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var textViewType: Int = textViewType
        private set

    init {
        setTextViewType(textViewType)
    }

    fun setTextViewType(type: Int) {
        textViewType = type
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp(type))
        // E.g. type 22 gives 12 sp in normal weight, and type 43 gives 13 sp in bold.
        typeface = Typeface.create(Typeface.DEFAULT, if (type / 10 >= 4) Typeface.BOLD else Typeface.NORMAL)
    }

    fun setZTextData(data: ZTextData?) = setTextData(data)

    companion object {
        private val SIZES = floatArrayOf(9f, 10f, 12f, 13f, 14f, 16f, 18f, 20f, 24f, 28f)

        @JvmStatic
        fun textSizeSp(type: Int): Float = SIZES[(type % 10).coerceIn(0, SIZES.size - 1)]
    }
}
