package com.zomato.ui.lib.organisms.snippets.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/**
 * A text field with a counter of its characters against the field's maximum; each change goes to
 * [listener].
 */
class TextFieldSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val editText = EditText(context)
    var counterView: TextView? = TextView(context)
    var listener: TextFieldListener? = null

    /** How long the counter shows a breach before it goes back to the text's own count. */
    val counterResetDelay = 1500L

    init {
        orientation = VERTICAL
        addView(editText)
        addView(counterView)
        editText.doAfterTextChanged { listener?.onTextChanged() }
    }

    fun updateCounterText(counterView: TextView?, count: Int, maxTextLength: Int?) {
        counterView?.text = if (maxTextLength != null) "$count/$maxTextLength" else count.toString()
    }
}
