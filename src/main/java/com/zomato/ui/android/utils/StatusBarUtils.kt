package com.zomato.ui.android.utils

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * A dark status bar shows light icons, a light one dark icons.
 */
object StatusBarUtils {

    @JvmStatic
    fun setDarkStatusBar(activity: Activity) = setLightIcons(activity, false)

    @JvmStatic
    fun setLightStatusBar(activity: Activity) = setLightIcons(activity, true)

    private fun setLightIcons(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }
}
