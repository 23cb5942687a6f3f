/*
 * A MaterialButton whose look comes from a type and one colour. Solid fills the background with
 * the colour and uses white text. Outline and text leave the background transparent and colour the
 * text, and outline also draws a stroke. setButtonType and setButtonColor each store their value
 * and re-run applyColors. setButtonData reads a ButtonData: it hides the button when there is no
 * text, and otherwise sets text, type, colour, padding, enabled state and underline in one pass
 * that setButton, bindButtonData and setButtonDataWithDimen all forward to.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Paint
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getColorFromData

open class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    var buttonType: Int = TYPE_SOLID
        private set

    var buttonColor: Int = DEFAULT_COLOR
        private set

    fun setButtonType(type: Int) {
        buttonType = type
        applyColors()
    }

    /**
     * Index 0, 1 and 2 pick text sizes 500, 400 and 300, and any other index, negatives included,
     * falls back to 300. The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it unscaled.
     */
    fun setButtonDimension(dimension: Int) = setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, resources.getDimension(listOf(com.application.zomato.district.R.dimen.sushi_textsize_500, com.application.zomato.district.R.dimen.sushi_textsize_400, com.application.zomato.district.R.dimen.sushi_textsize_300).getOrElse(dimension) { com.application.zomato.district.R.dimen.sushi_textsize_300 }))

    var isOn: Boolean? = null
        private set

    /**
     * Stores the state in isOn and mirrors it into isEnabled; isOn stays null until this is first
     * called.
     */
    fun transition(on: Boolean) {
        isOn = on
        isEnabled = on
    }

    fun setButtonPrimaryText(text: CharSequence?) {
        this.text = text
    }

    fun setButtonColor(color: Int) {
        buttonColor = color
        applyColors()
    }

    fun setButtonColorData(color: com.zomato.ui.atomiclib.data.ColorData) {
        context.getColorFromData(color)?.let { setButtonColor(it) }
    }

    /**
     * Repaints from the current buttonType and buttonColor, so callers change either value first
     * and then call this.
     */
    private fun applyColors() {
        when (buttonType) {
            TYPE_SOLID -> {
                backgroundTintList = ColorStateList.valueOf(buttonColor)
                setTextColor(Color.WHITE)
                strokeWidth = 0
            }
            TYPE_OUTLINE -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                setTextColor(buttonColor)
                strokeColor = ColorStateList.valueOf(buttonColor)
                // The stroke is one dp rounded down to whole pixels but never below 1, e.g.
                // density 2.75 gives 2 px and density 0.75 gives 1 px.
                strokeWidth = (resources.displayMetrics.density).toInt().coerceAtLeast(1)
            }
            else -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                setTextColor(buttonColor)
                strokeWidth = 0
            }
        }
    }

    @JvmOverloads
    fun setButtonData(data: ButtonData?, horizontalPaddingRes: Int = 0) {
        // Null data or null or empty text hides the button and leaves every other property as it
        // was.
        if (data == null || data.text.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        text = data.text
        // Assigned directly rather than through setButtonType, so applyColors runs once, after the
        // colour is also set.
        buttonType = buttonTypeFromString(data.type)
        // bgColor wins over color, and when neither resolves DEFAULT_COLOR is used.
        buttonColor = context.getColorFromData(data.bgColor ?: data.color) ?: DEFAULT_COLOR
        applyColors()
        // For outline and text types applyColors has already coloured the text with buttonColor.
        // This replaces it with data.color when that resolves, e.g. bgColor red with color black
        // gives a red stroke and black text.
        if (buttonType != TYPE_SOLID) context.getColorFromData(data.color)?.let { setTextColor(it) }
        // A value of 0 keeps the current horizontal padding; only left and right padding change.
        if (horizontalPaddingRes != 0) {
            val padding = resources.getDimensionPixelSize(horizontalPaddingRes)
            setPadding(padding, paddingTop, padding, paddingBottom)
        }
        isEnabled = data.isEnabled ?: true
        // Sets or clears only the underline bit, so other paint flags survive.
        paintFlags = if (data.underlineData != null) paintFlags or Paint.UNDERLINE_TEXT_FLAG else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }

    @JvmOverloads
    fun setButton(data: ButtonData?, horizontalPaddingRes: Int = 0) = setButtonData(data, horizontalPaddingRes)

    fun bindButtonData(data: ButtonData?, horizontalPaddingRes: Int = 0) = setButtonData(data, horizontalPaddingRes)

    fun setButtonDataWithDimen(data: ButtonData?, horizontalPaddingRes: Int) = setButtonData(data, horizontalPaddingRes)

    companion object {
        const val TYPE_SOLID = 0
        const val TYPE_OUTLINE = 1
        const val TYPE_TEXT = 2
        val DEFAULT_COLOR: Int = 0xFFEF4F5F.toInt()

        // Matching ignores case, and null or unknown strings give TYPE_SOLID, e.g. "Bordered"
        // gives TYPE_OUTLINE and "LINK" gives TYPE_TEXT.
        @JvmStatic
        fun buttonTypeFromString(type: String?): Int = when (type?.lowercase()) {
            "outline", "secondary", "bordered" -> TYPE_OUTLINE
            "text", "tertiary", "link" -> TYPE_TEXT
            else -> TYPE_SOLID
        }
    }
}
