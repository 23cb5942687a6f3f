/*
 * Click listener that casts target to GenericFormBottomSheet and calls its bottom-button handler;
 * kind is never read, and any other target throws ClassCastException.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View

/** kind 0: the form sheet's bottom button. */
class BottomButtonClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as GenericFormBottomSheet).handleBottomButtonClick()
    }
}
