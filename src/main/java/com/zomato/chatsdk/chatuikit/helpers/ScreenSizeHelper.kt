/*
 * Reads the display width in pixels, and shows short toasts from a fragment, doing nothing when
 * the fragment has no context, as once detached.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

object ScreenSizeHelper {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun showToast(fragment: Fragment, message: String) {
        fragment.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
