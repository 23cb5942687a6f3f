/*
 * Checks ColorTokenResolver.resolveColor against a default ColorTheme. It covers both ColorToken
 * values and bare DesignToken objects that carry only a token string. Three tokens are compared to
 * fixed ARGB values. Every ColorToken is expected to resolve to the same colour when passed as a
 * bare string token, and an unknown string is expected to give null.
 */
package com.zomato.ui.atomiclib.compose.internal

import androidx.compose.ui.graphics.toArgb
import com.zomato.sushi.core.DesignToken
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme
import com.zomato.ui.atomiclib.data.ColorToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ColorTokenResolverTest {
    private val theme = ColorTheme()

    /**
     * An anonymous DesignToken that carries only a string, so the resolver cannot match it by enum
     * identity and has to look it up by the string.
     */
    private fun token(name: String) = object : DesignToken {
        override val token = name
    }

    @Test
    fun tokensResolveToTheThemeColours() {
        assertEquals(0xFFEF4F5F.toInt(), ColorTokenResolver.resolveColor(ColorToken.COLOR_BUTTON_PRIMARY_BACKGROUND, theme)!!.toArgb())
        assertEquals(0xFF1C1C1C.toInt(), ColorTokenResolver.resolveColor(ColorToken.COLOR_TEXT_PRIMARY, theme)!!.toArgb())
        assertEquals(0xFF4DB6B6.toInt(), ColorTokenResolver.resolveColor(ColorToken.COLOR_BASE_TEAL_400, theme)!!.toArgb())
        assertNotEquals(
            ColorTokenResolver.resolveColor(ColorToken.COLOR_TEXT_PRIMARY, theme),
            ColorTokenResolver.resolveColor(ColorToken.COLOR_TEXT_INVERSE, theme)
        )
    }

    @Test
    fun otherTokensResolveByTheirStringAndUnknownOnesToNull() {
        ColorToken.values().forEach {
            // The enum name is used as the failure message, so a mismatch names the token that
            // failed.
            assertEquals(it.name, ColorTokenResolver.resolveColor(it, theme), ColorTokenResolver.resolveColor(token(it.token), theme))
        }
        assertNull(ColorTokenResolver.resolveColor(token("color_text_nonexistent"), theme))
    }
}
