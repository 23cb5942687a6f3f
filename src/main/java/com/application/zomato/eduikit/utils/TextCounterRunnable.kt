package com.application.zomato.eduikit.utils

import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldSnippet

/**
 * Puts a text field's counter back to the length of its text.
 */
class TextCounterRunnable(private val snippet: TextFieldSnippet, private val data: TextFieldData) : Runnable {
    override fun run() {
        snippet.updateCounterText(snippet.counterView, snippet.editText.length(), data.maxTextLength)
    }
}
