/*
 * Hides the keyboard on every touch of the view and returns false, so the touch still reaches the
 * view's normal handling.
 */
package com.zomato.library.locations.search.ui

import android.view.MotionEvent
import android.view.View
import com.zomato.commons.helpers.ActionHelper

class KeyboardDismissTouchListener(val fragment: LocationSearchFragment) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        ActionHelper.hideKeyboard(fragment.activity)
        return false
    }
}
