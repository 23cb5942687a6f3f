/*
 * A frame layout holding one CheckBox; handleClick flips it with CheckBox.toggle, so repeated
 * calls alternate its state.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type6

import android.content.Context
import android.widget.CheckBox
import android.widget.FrameLayout

class ZCheckboxType6Snippet(context: Context) : FrameLayout(context) {

    val checkBox: CheckBox = CheckBox(context).also { addView(it) }

    fun handleClick() = checkBox.toggle()
}
