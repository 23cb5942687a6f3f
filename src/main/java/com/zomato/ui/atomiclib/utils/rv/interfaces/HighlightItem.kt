/*
 * An item may carry HighlightData: an alignment string and a colour, both optional, in a
 * Serializable holder.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

interface HighlightItem {
    val highlightData: HighlightData?
}

class HighlightData(val highlightAlignment: String? = null, val highlightColor: ColorData? = null) : Serializable
