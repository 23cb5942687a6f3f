/*
 * Contract for items supplying a nullable highlight colour and width.
 */
package com.application.zomato.eduikit.base

import com.zomato.ui.atomiclib.data.ColorData

interface HighlightStyleItem {
    fun getHighlightColorData(): ColorData?

    fun getHighlightWidth(): Float?
}
