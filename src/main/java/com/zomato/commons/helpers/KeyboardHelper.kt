/*
 * One static hide call forwarded to KeyboardUtils.hideKeyboard(activity).
 */
package com.zomato.commons.helpers

import android.app.Activity

object KeyboardHelper {

    @JvmStatic
    fun hideKeyboard(activity: Activity?) = KeyboardUtils.hideKeyboard(activity)
}
