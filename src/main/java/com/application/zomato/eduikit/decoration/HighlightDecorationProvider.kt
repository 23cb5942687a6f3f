/*
 * Supplies a highlight color and width for each adapter position. Either value may be null.
 */
package com.application.zomato.eduikit.decoration

import com.zomato.ui.atomiclib.data.ColorData

interface HighlightDecorationProvider {
    fun getHighlightColor(position: Int): ColorData?

    fun getHighlightWidth(position: Int): Float?
}
