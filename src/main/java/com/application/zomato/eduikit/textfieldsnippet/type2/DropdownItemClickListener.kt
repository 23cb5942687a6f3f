package com.application.zomato.eduikit.textfieldsnippet.type2

import android.view.View

/** A tap on a dropdown row puts the row's title in the field and closes the popup. */
class DropdownItemClickListener(
    private val snippet: EdTextFieldSnippetType2,
    private val item: EdTextFieldSnippetDataType2.DropdownItemData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        snippet.editText.setText(item.titleData?.text)
        snippet.popup?.dismiss()
        snippet.popup = null
    }
}
