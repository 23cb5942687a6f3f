/*
 * Each edit stores the text in currentText and restarts a 300 ms delay on a main-looper Handler.
 * When the delay ends, scanText sets the end icon from the latest text: a custom icon with the
 * close drawable for non-empty text, no icon for empty text.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.edition.login.ui.fragment.ClickHandler
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A text field that scans what is typed once typing pauses; while it holds text its end icon
 * clears it.
 */
class TextFieldSnippetType3View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Data(val textField: TextData? = null) : UniversalRvData, Serializable

    var currentData: Data? = null
    var currentText: String? = null
    val debounceHandler = Handler(Looper.getMainLooper())
    val textInputLayout = TextInputLayout(context).also { addView(it) }
    val editText = TextInputEditText(textInputLayout.context).also { textInputLayout.addView(it) }

    init {
        textInputLayout.setEndIconOnClickListener(ClickHandler(this, 9))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                currentText = s?.toString()
                // Dropping every pending post first means only the last edit in a burst is
                // scanned: typing "a" then "ab" within 300 ms gives one scan, of "ab".
                debounceHandler.removeCallbacksAndMessages(null)
                // The posted block reads currentText when it runs, not when it is posted, so it
                // scans the newest text; a null Editable leaves currentText null and nothing is
                // scanned.
                debounceHandler.postDelayed({ currentText?.let { scanText(it) } }, SCAN_DELAY_MS)
            }
        })
    }

    /** Text shows the clear icon; an empty field hides it. */
    fun scanText(text: String) {
        textInputLayout.endIconMode = if (text.isEmpty()) TextInputLayout.END_ICON_NONE else TextInputLayout.END_ICON_CUSTOM
        if (text.isNotEmpty()) textInputLayout.setEndIconDrawable(android.R.drawable.ic_menu_close_clear_cancel)
    }

    companion object {
        const val SCAN_DELAY_MS = 300L
    }
}
