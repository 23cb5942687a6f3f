package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** A text field with a floating hint. */
class ZTextInputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val inputLayout = TextInputLayout(context)
    val editText = TextInputEditText(inputLayout.context)

    init {
        inputLayout.addView(editText)
        addView(inputLayout)
    }

    fun setHint(hint: String?) {
        inputLayout.hint = hint
    }

    fun setHintEnabled(enabled: Boolean) {
        inputLayout.isHintEnabled = enabled
    }

    fun setEditTextFocusListener(listener: View.OnFocusChangeListener?) {
        editText.onFocusChangeListener = listener
    }

    fun setTextWatcher(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    fun setTextWithSelection(text: String?) {
        editText.setText(text)
        editText.setSelection(editText.text?.length ?: 0)
    }
}
