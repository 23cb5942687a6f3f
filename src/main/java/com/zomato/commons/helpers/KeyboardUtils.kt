/*
 * Hides or shows the soft keyboard through InputMethodManager. Given an activity, it picks the
 * focused view, or else the window's decor view. Null inputs return without doing anything.
 */
package com.zomato.commons.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    private fun inputMethodManager(context: Context?): InputMethodManager? =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboard(view, activity)
    }

    @JvmStatic
    fun hideKeyboard(view: View?, context: Context?) {
        view ?: return
        // The view's window token names the window whose input is closed; the view's own context
        // is used when none is given.
        inputMethodManager(context ?: view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        // Focus is requested first because the input method opens for the focused view.
        view.requestFocus()
        inputMethodManager(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showKeyboard(activity: Activity?) {
        activity ?: return
        showKeyboard(activity.currentFocus ?: activity.window?.decorView)
    }
}
