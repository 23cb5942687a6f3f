/*
 * Called with no arguments after a text field's text changes.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

interface TextFieldListener {
    fun onTextChanged()
}
