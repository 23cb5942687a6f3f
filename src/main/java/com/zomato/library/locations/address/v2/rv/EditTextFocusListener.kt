/*
 * Hides the row's error view whenever its input gains focus, and leaves it unchanged when focus is
 * lost.
 */
package com.zomato.library.locations.address.v2.rv

import android.view.View

class EditTextFocusListener(val view: LocationTagWithTextView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) view.errorView?.visibility = View.GONE
    }
}
