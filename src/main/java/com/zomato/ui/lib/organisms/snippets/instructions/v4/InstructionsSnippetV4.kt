package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import com.application.edition.login.ui.fragment.ClickDispatcher

/**
 * An instruction the user can tick; a click flips it and the check box then shows the new state.
 */
class InstructionsSnippetV4(context: Context) : LinearLayout(context) {

    val checkBox = CheckBox(context).also { addView(it) }
    var isChosen = false

    init {
        setOnClickListener(ClickDispatcher(this, 7))
    }

    fun handleClick() {
        isChosen = !isChosen
    }

    fun refreshState() {
        checkBox.isChecked = isChosen
    }
}
