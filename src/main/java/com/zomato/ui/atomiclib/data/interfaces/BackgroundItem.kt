/*
 * Same shape as BackgroundColorProvider: one optional, read-only bgColor.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

interface BackgroundItem {
    val bgColor: ColorData?
}
