/*
 * Gives a highlight decoration the colour and width of the adapter item at each position by asking
 * the item itself through HighlightStyleItem; any other item, or a missing value, yields null.
 */
package com.application.zomato.eduikit.utils

import com.application.zomato.eduikit.base.HighlightStyleItem
import com.application.zomato.eduikit.decoration.HighlightDecorationProvider
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class HighlightStyleProvider(
    @JvmField val adapter: UniversalAdapter
) : HighlightDecorationProvider {

    override fun getHighlightColor(position: Int): ColorData? {
        return (adapter.getItem(position) as? HighlightStyleItem)?.getHighlightColorData()
    }

    override fun getHighlightWidth(position: Int): Float? {
        return (adapter.getItem(position) as? HighlightStyleItem)?.getHighlightWidth()
    }
}
