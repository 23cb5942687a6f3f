/*
 * Java-callable wrappers, mostly forwarding to the atomic library's ViewUtils, plus a height
 * setter.
 */
package com.zomato.ui.android.utils

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding

object ViewUtils {

    @JvmStatic
    fun isColorDark(color: Int): Boolean = com.zomato.ui.atomiclib.utils.ViewUtils.isColorDark(color)

    @JvmStatic
    fun getScreenWidth(): Int = com.zomato.ui.atomiclib.utils.ViewUtils.getScreenWidth()

    @JvmStatic
    fun getRootView(binding: ViewBinding): View = binding.root

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, colorRes: Int) =
        com.zomato.ui.atomiclib.utils.ViewUtils.setStatusBarColor(activity, colorRes)

    @JvmStatic
    fun setViewHeight(view: View?, height: Int) {
        // A null view, or one without layout params, is left alone; assigning the params back
        // makes the view lay out again.
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
