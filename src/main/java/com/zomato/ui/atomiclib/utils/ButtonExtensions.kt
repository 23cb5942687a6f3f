package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Pixel size of this dimension resource. */
fun Int.dimenPixelSize(context: Context): Int = context.resources.getDimensionPixelSize(this)

/** Pads the view: horizontal on its start and end, vertical on its top and bottom. */
fun setViewSpacing(horizontal: Int, vertical: Int, view: View?) {
    view?.setPaddingRelative(horizontal, vertical, horizontal, vertical)
}

/** The listener runs on taps of a button that has data and whose action is not disabled. */
fun setButtonClickListener(listener: View.OnClickListener, view: View, buttonData: ButtonData?) {
    view.setOnClickListener(if (buttonData != null && buttonData.isActionDisabled != 1) listener else null)
}

/**
 * Text, colour, size and icons of a text button: the prefix icon's glyph leads the text and the
 * suffix icon's follows it.
 */
fun TextView.setButtonProperties(
    text: String?,
    textColor: Int,
    suffixIcon: String?,
    prefixIcon: String?,
    textSize: Float,
    isEnabled: Boolean,
    typefaceStyle: Int?,
    iconSizes: FloatArray
) {
    this.text = listOfNotNull(prefixIcon, text, suffixIcon).joinToString(" ")
    setTextColor(textColor)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    typefaceStyle?.let { setTypeface(typeface, it) }
    this.isEnabled = isEnabled
}
