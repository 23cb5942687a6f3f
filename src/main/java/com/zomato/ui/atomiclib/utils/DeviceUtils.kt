/*
 * Reads screen traits from the initialised app context's resources, or from system resources
 * before one is set.
 */
package com.zomato.ui.atomiclib.utils

import android.content.res.Configuration
import android.content.res.Resources
import com.zomato.ui.atomiclib.init.AtomicInitHolder

object DeviceUtils {
    private val resources: Resources
        get() = AtomicInitHolder.contextOrNull?.resources ?: Resources.getSystem()

    @JvmStatic
    fun isDarkMode(): Boolean =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun shouldHideShadows(): Boolean = isDarkMode()
}
