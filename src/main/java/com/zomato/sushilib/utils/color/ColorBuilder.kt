package com.zomato.sushilib.utils.color

import android.content.Context
import com.zomato.ui.atomiclib.utils.ColorPalette

/** Builds a colour from a palette name and a tint (its shade, such as 500). */
class ColorBuilder(val context: Context) {
    var color: String? = null
    var tint: Int? = null

    /** Null when the name is not a palette colour. */
    fun build(): Int? = ColorPalette.shade(color, tint?.toString())
}
