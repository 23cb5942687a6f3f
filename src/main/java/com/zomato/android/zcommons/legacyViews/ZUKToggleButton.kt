/*
 * Builds the chip in code as a centred TextView whose background is a rounded GradientDrawable.
 * The setters for state, text and fill colours store a field and call refresh, which redraws label
 * and fill from those fields, so they may be called in any order. Text colour and stroke are
 * applied directly instead.
 */
package com.zomato.android.zcommons.legacyViews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

/** A chip that a tap toggles on and off; it shows the selected text and colours while on. */
class ZUKToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    enum class ToggleButtonEvent { TOGGLE_ON, TOGGLE_OFF }

    interface ToggleButtonClickListener {
        fun onToggleButtonClicked(event: ToggleButtonEvent)
    }

    private val textView = TextView(context).apply { gravity = Gravity.CENTER }
    private val chipBackground = GradientDrawable()
    private var clickListener: ToggleButtonClickListener? = null
    private var text: String? = null
    private var selectedText: String? = null
    private var outlineBgColor = Color.TRANSPARENT
    private var transparentStateBgColor = Color.TRANSPARENT
    private val density = context.resources.displayMetrics.density

    val textViewPrefixIconData = PrefixIconData()

    var isToggledOn = false
        private set

    init {
        // Padding 8 and radius 16 are scaled by density: at density 3 that gives 24 px vertical
        // and 48 px horizontal padding and a 48 px corner.
        val padding = (8 * density).toInt()
        textView.setPadding(2 * padding, padding, 2 * padding, padding)
        chipBackground.cornerRadius = 16 * density
        textView.background = chipBackground
        addView(textView)
        setOnClickListener {
            // The state flips before the listener is called, so the event reports the new state:
            // going from off to on sends TOGGLE_ON.
            setSelectedState(!isToggledOn)
            clickListener?.onToggleButtonClicked(if (isToggledOn) ToggleButtonEvent.TOGGLE_ON else ToggleButtonEvent.TOGGLE_OFF)
        }
        refresh()
    }

    fun setToggleButtonClickListener(listener: ToggleButtonClickListener?) {
        clickListener = listener
    }

    /**
     * Only taps notify the listener; setting the state here does not.
     */
    fun setSelectedState(selected: Boolean) {
        isToggledOn = selected
        refresh()
    }

    fun setText(text: String?) {
        this.text = text
        refresh()
    }

    fun setSelectedText(text: String?) {
        selectedText = text
        refresh()
    }

    fun setTextViewPrefixIconData(data: IconData?) {
        textViewPrefixIconData.icon = data
    }

    fun setOutlineBgColor(color: Int) {
        outlineBgColor = color
        refresh()
    }

    fun setTransparentStateBgColor(color: Int) {
        transparentStateBgColor = color
        refresh()
    }

    fun setOutlineTextColor(color: Int) {
        textView.setTextColor(color)
    }

    fun setGradientColor(color: Int) {
        // The stroke is one density unit wide, truncated but at least 1 px: density 2.75 gives 2
        // px, density 0.75 gives 1 px.
        chipBackground.setStroke(density.toInt().coerceAtLeast(1), color)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The alpha goes on the text view, which carries the chip background, so label and fill
        // dim together.
        textView.alpha = if (enabled) 1f else 0.5f
    }

    class PrefixIconData(var icon: IconData? = null) {
        fun setColor(color: ColorData?) {
            // With no icon yet, a blank IconData is made so the colour is kept; otherwise a copy
            // replaces the old icon.
            icon = (icon ?: IconData()).copy(color = color)
        }
    }

    private fun refresh() {
        // While on, the selected text shows if set, otherwise the plain text: with text "Add" and
        // no selected text, both states show "Add".
        textView.text = if (isToggledOn) selectedText ?: text else text
        chipBackground.setColor(if (isToggledOn) outlineBgColor else transparentStateBgColor)
    }
}
