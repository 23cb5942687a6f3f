/*
 * Returns the onion palette straight from a ColorTheme's scheme; no token in ColorSet uses this
 * palette.
 */
package com.zomato.ui.atomiclib.compose.internal

import com.zomato.sushi.compose.foundation.SushiColorScheme
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme

object OnionColorPalette {
    @JvmStatic
    fun getOnionColorScheme(colorTheme: ColorTheme): SushiColorScheme.Palette = colorTheme.theme.colorScheme.onion
}
