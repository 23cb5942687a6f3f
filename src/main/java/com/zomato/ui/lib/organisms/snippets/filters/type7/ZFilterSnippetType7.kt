package com.zomato.ui.lib.organisms.snippets.filters.type7

import android.content.Context
import android.widget.EditText
import android.widget.FrameLayout

/** A filter row that is a text field: a tap anywhere on it goes to the field. */
class ZFilterSnippetType7(context: Context) : FrameLayout(context) {

    val inputField: EditText? = EditText(context).also { addView(it) }
}
