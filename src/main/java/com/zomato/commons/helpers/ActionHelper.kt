/*
 * Static entry points that all delegate to KeyboardUtils; dismissKeyboard and closeKeyboard are
 * the same hide call under other names.
 */
package com.zomato.commons.helpers

import android.app.Activity
import android.content.Context
import android.view.View

object ActionHelper {

    @JvmStatic
    fun hideKeyboard(activity: Activity?) = KeyboardUtils.hideKeyboard(activity)

    /**
     * A context that is not an Activity becomes null, so nothing is hidden.
     */
    @JvmStatic
    fun hideKeyboard(context: Context?) = KeyboardUtils.hideKeyboard(context as? Activity)

    @JvmStatic
    fun hideKeyboard(view: View?, context: Context?) = KeyboardUtils.hideKeyboard(view, context)

    @JvmStatic
    fun dismissKeyboard(activity: Activity?) = KeyboardUtils.hideKeyboard(activity)

    @JvmStatic
    fun closeKeyboard(activity: Activity?) = KeyboardUtils.hideKeyboard(activity)

    /**
     * Falls back to the activity's focused view when view is null.
     */
    @JvmStatic
    fun handle(view: View?, activity: Activity?) = KeyboardUtils.hideKeyboard(view ?: activity?.currentFocus, activity)

    @JvmStatic
    fun showKeyboard(view: View?) = KeyboardUtils.showKeyboard(view)

    @JvmStatic
    fun showKeyboard(activity: Activity?) = KeyboardUtils.showKeyboard(activity)
}
