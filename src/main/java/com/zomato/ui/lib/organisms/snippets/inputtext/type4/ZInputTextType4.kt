/*
 * A FrameLayout that wraps one EditText, which fills the width and wraps its height.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/** The amount field at the top of the pay-bill cart. */
class ZInputTextType4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * The number class with the decimal flag lets the keypad enter digits and a decimal point. The
     * signed flag is not set, so no minus sign can be typed.
     */
    val editText = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL }

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
