/*
 * Returns the brown palette straight from a ColorTheme's scheme, bypassing the tokens in ColorSet.
 */
package com.zomato.ui.atomiclib.compose.internal

import com.zomato.sushi.compose.foundation.SushiColorScheme
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme

object BrownColorPalette {
    @JvmStatic
    fun getBrownColorScheme(colorTheme: ColorTheme): SushiColorScheme.Palette = colorTheme.theme.colorScheme.brown
}
