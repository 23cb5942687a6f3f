/*
 * Lets an item expose a Border, which may be null.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.image.Border

interface BorderProvider {
    val border: Border?
}
