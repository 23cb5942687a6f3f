/*
 * Holds a SushiTheme, a new default one when none is given, and builds one ColorSet from its
 * colour scheme at construction, which colorSet() returns.
 */
package com.zomato.ui.atomiclib.compose.foundation

import com.zomato.sushi.compose.foundation.SushiTheme

class ColorTheme(val theme: SushiTheme = SushiTheme()) {
    private val colorSet = ColorSet(theme.colorScheme)

    fun colorSet(): ColorSet = colorSet
}
