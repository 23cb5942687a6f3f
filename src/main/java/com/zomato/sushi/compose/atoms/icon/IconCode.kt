/*
 * Wraps an icon code; its glyph parses the code as hex, falling back to the raw text.
 */
package com.zomato.sushi.compose.atoms.icon

data class IconCode(val code: String) {

    val glyph: String
        get() = code.toIntOrNull(16)?.let { String(Character.toChars(it)) } ?: code

    companion object {
        @JvmStatic
        fun of(code: String): IconCode = IconCode(code)
    }
}
