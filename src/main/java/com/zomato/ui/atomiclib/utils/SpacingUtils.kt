/*
 * Maps a spacing name, with or without the "sushi_spacing_" prefix, to its dimension in pixels;
 * "base" and "sushi_spacing_base" match the same one.
 */
package com.zomato.ui.atomiclib.utils

import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils

fun String.getSpacing(): Int? {
    // Matching is case-sensitive; any other name returns null.
    val dimen = when (removePrefix("sushi_spacing_")) {
        "femto" -> R.dimen.sushi_spacing_femto
        "pico" -> R.dimen.sushi_spacing_pico
        "nano" -> R.dimen.sushi_spacing_nano
        "micro" -> R.dimen.sushi_spacing_micro
        "mini" -> R.dimen.sushi_spacing_mini
        "macro" -> R.dimen.sushi_spacing_macro
        "base" -> R.dimen.sushi_spacing_base
        "extra" -> R.dimen.sushi_spacing_extra
        "loose" -> R.dimen.sushi_spacing_loose
        else -> return null
    }
    return ResourceUtils.getDimensionPixelOffset(dimen)
}
