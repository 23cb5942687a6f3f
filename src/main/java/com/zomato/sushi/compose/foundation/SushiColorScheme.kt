/*
 * Holds fifteen named colour palettes of ten shades each, levels 50 to 900, given as ARGB longs
 * and turned into Compose colours. A palette is reached by its field or by its lowercase name
 * through palette, which returns null for any other name. Within a palette, shade(level) rounds a
 * level up to the next defined shade. Four palettes use subclasses that add nothing to Palette.
 */
package com.zomato.sushi.compose.foundation

import androidx.compose.ui.graphics.Color

class SushiColorScheme {

    /**
     * Each palette's ten values run in order from shade050 to shade900; with fewer than ten,
     * building the Palette would throw.
     */
    @JvmField
    val red = Palette(0xFFFDDDE0, 0xFFFCCDD1, 0xFFF9ACB4, 0xFFF58C97, 0xFFF26D7B, 0xFFEF4F5F, 0xFFCB4351, 0xFFA73742, 0xFF832B34, 0xFF602026)
    @JvmField
    val grey = Palette(0xFFF8F8F8, 0xFFF2F2F2, 0xFFE8E8E8, 0xFFD6D6D6, 0xFFB5B5B5, 0xFF9C9C9C, 0xFF828282, 0xFF696969, 0xFF4F4F4F, 0xFF1C1C1C)
    @JvmField
    val slate = Palette(0xFFE5EAF3, 0xFFD4DBE6, 0xFFB3BDCE, 0xFF94A0B5, 0xFF78859D, 0xFF5E6C84, 0xFF505C70, 0xFF424C5C, 0xFF343B49, 0xFF262B35)
    @JvmField
    val green = GreenColorScheme(0xFFD1F4DA, 0xFFB8EAC4, 0xFF8BD59C, 0xFF63C079, 0xFF40AB5A, 0xFF24963F, 0xFF1F8036, 0xFF19692C, 0xFF145223, 0xFF0E3C19)
    @JvmField
    val blue = Palette(0xFFD5E4FA, 0xFFBFD6F6, 0xFF96BAED, 0xFF709FE3, 0xFF4C86DA, 0xFF2B6FD1, 0xFF255EB2, 0xFF1E4E92, 0xFF183D73, 0xFF112C54)
    @JvmField
    val yellow = Palette(0xFFFEF1CE, 0xFFFDE9B6, 0xFFFBDB88, 0xFFF9CD5A, 0xFFF7BF2C, 0xFFF5B100, 0xFFD09600, 0xFFAB7C00, 0xFF876100, 0xFF624700)
    @JvmField
    val purple = PurpleColorScheme(0xFFE7DCFA, 0xFFDACAF4, 0xFFC0A7E9, 0xFFA786DF, 0xFF9068D4, 0xFF7B4CC9, 0xFF6941AB, 0xFF56358D, 0xFF442A6F, 0xFF311E50)
    @JvmField
    val indigo = Palette(0xFFDBDEF9, 0xFFC7CCF3, 0xFFA3A9E7, 0xFF818ADC, 0xFF626DD0, 0xFF4652C4, 0xFF3C46A7, 0xFF313989, 0xFF272D6C, 0xFF1C214E)
    @JvmField
    val brown = Palette(0xFFF3E3D9, 0xFFE8D1C3, 0xFFD1AF9A, 0xFFBA8F76, 0xFFA37357, 0xFF8C5A3C, 0xFF774C33, 0xFF623F2A, 0xFF4D3221, 0xFF382418)
    @JvmField
    val cider = CiderColorScheme(0xFFFAEBD5, 0xFFF4DFBF, 0xFFE9C897, 0xFFDFB271, 0xFFD49D4E, 0xFFC98A2E, 0xFFAB7527, 0xFF8D6120, 0xFF6F4C19, 0xFF503712)
    @JvmField
    val teal = TealColorScheme(0xFFD0F5F5, 0xFFB7ECEC, 0xFF88D8D8, 0xFF60C5C5, 0xFF4DB6B6, 0xFF1F9E9E, 0xFF1A8686, 0xFF166F6F, 0xFF115757, 0xFF0C3F3F)
    @JvmField
    val orange = Palette(0xFFFEE6D4, 0xFFFCDABF, 0xFFF9C197, 0xFFF6A96F, 0xFFF39248, 0xFFF07B22, 0xFFCC691D, 0xFFA85618, 0xFF844413, 0xFF60310E)
    @JvmField
    val pink = Palette(0xFFFCD9EA, 0xFFF9C6DF, 0xFFF3A2C9, 0xFFEC7FB4, 0xFFE65EA0, 0xFFE03E8D, 0xFFBE3578, 0xFF9D2B63, 0xFF7B224E, 0xFF5A1938)
    @JvmField
    val lime = Palette(0xFFEDF8D8, 0xFFE1F1C3, 0xFFCAE39B, 0xFFB5D477, 0xFFA0C657, 0xFF8DB83A, 0xFF789C31, 0xFF638129, 0xFF4E6520, 0xFF384A17)
    @JvmField
    val onion = Palette(0xFFF5DDF1, 0xFFEBC9E6, 0xFFD7A3CF, 0xFFC482B9, 0xFFB064A4, 0xFF9C4A8F, 0xFF853F7A, 0xFF6D3464, 0xFF56294F, 0xFF3E1E39)

    /**
     * Matching is exact and case-sensitive, so "Red" or " red" gives null.
     */
    fun palette(name: String): Palette? = when (name) {
        "red" -> red
        "grey" -> grey
        "slate" -> slate
        "green" -> green
        "blue" -> blue
        "yellow" -> yellow
        "purple" -> purple
        "indigo" -> indigo
        "brown" -> brown
        "cider" -> cider
        "teal" -> teal
        "orange" -> orange
        "pink" -> pink
        "lime" -> lime
        "onion" -> onion
        else -> null
    }

    /**
     * Maps the ARGB longs to colours in order. The ten shade fields read indexes 0 to 9 at
     * construction, so fewer than ten arguments throw IndexOutOfBoundsException, and values past
     * the tenth are never read.
     */
    open class Palette(vararg argb: Long) {
        private val shades = argb.map { Color(it) }
        val shade050 = shades[0]
        val shade100 = shades[1]
        val shade200 = shades[2]
        val shade300 = shades[3]
        val shade400 = shades[4]
        val shade500 = shades[5]
        val shade600 = shades[6]
        val shade700 = shades[7]
        val shade800 = shades[8]
        val shade900 = shades[9]

        /**
         * Picks the first level at or above the request: 250 gives index 3 (shade300), 50 or lower
         * gives shade050, and anything above 900 matches no level, so index 9 (shade900) is used.
         */
        fun shade(level: Int): Color = shades[LEVELS.indexOfFirst { it >= level }.takeIf { it >= 0 } ?: (LEVELS.size - 1)]
    }

    /**
     * Adds nothing to Palette; the green, purple, teal and cider fields are built from these
     * subclasses, so each has its own type.
     */
    class GreenColorScheme(vararg argb: Long) : Palette(*argb)

    class PurpleColorScheme(vararg argb: Long) : Palette(*argb)

    class TealColorScheme(vararg argb: Long) : Palette(*argb)

    class CiderColorScheme(vararg argb: Long) : Palette(*argb)

    private companion object {
        /**
         * The shade levels in order; index i here matches index i of a palette's shade list, which
         * shade relies on.
         */
        val LEVELS = intArrayOf(50, 100, 200, 300, 400, 500, 600, 700, 800, 900)
    }
}
