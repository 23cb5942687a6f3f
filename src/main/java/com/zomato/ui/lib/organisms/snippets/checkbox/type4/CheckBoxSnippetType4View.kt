/*
 * A linear layout wrapping one CheckBox that is filled from CheckBoxSnippetType4Data.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout

class CheckBoxSnippetType4View(context: Context) : LinearLayout(context) {

    val checkBox: CheckBox = CheckBox(context)
    var checkboxId: String? = null

    init {
        addView(checkBox)
    }

    /**
     * Null data clears the text, sets checkboxId to null and unchecks the box; only isChecked ==
     * true checks it, so null counts as unchecked.
     */
    fun setData(data: CheckBoxSnippetType4Data?) {
        checkboxId = data?.id
        checkBox.text = data?.title?.text
        checkBox.isChecked = data?.isChecked == true
    }
}
