/*
 * Anything that exposes an optional background colour as ColorData.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

interface BackgroundColorProvider {
    val bgColor: ColorData?
}
