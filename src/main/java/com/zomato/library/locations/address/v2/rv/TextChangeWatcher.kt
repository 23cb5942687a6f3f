package com.zomato.library.locations.address.v2.rv

import android.text.Editable
import android.text.TextWatcher

/** Keeps the row's text and reports it under the row's tag id. */
class TextChangeWatcher(val view: LocationTagWithTextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        view.text = s?.toString().orEmpty()
        view.tagSelectionListener?.onFieldTextChanged(view.tagData?.addressTag?.id.orEmpty(), view.text)
    }
}
