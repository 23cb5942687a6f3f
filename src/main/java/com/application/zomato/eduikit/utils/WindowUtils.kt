/*
 * Makes a window transparent and edge-to-edge. On API 31 and later it also blurs what lies behind
 * the window, with a 24 px radius.
 */
package com.application.zomato.eduikit.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

object WindowUtils {

    private const val BLUR_RADIUS = 24

    @JvmStatic
    fun setupWindow(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With decorFitsSystemWindows false, content draws under the system bars and must apply
        // insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            window.attributes = window.attributes.apply { blurBehindRadius = BLUR_RADIUS }
        }
    }
}
