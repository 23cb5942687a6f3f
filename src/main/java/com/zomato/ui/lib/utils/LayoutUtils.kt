/*
 * Sets a view's height in place.
 */
package com.zomato.ui.lib.utils

import android.view.View

object LayoutUtils {
    @JvmStatic
    fun setViewHeight(view: View?, height: Int) {
        // A null view, or one without layout params, is left alone.
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
