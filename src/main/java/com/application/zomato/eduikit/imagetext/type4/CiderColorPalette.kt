/*
 * Returns the cider colour scheme from the given theme's colour scheme, as a static call for Java
 * callers.
 */
package com.application.zomato.eduikit.imagetext.type4

import com.zomato.sushi.compose.foundation.SushiColorScheme
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme

object CiderColorPalette {
    @JvmStatic
    fun getCiderColorScheme(colorTheme: ColorTheme): SushiColorScheme.CiderColorScheme = colorTheme.theme.colorScheme.cider
}
