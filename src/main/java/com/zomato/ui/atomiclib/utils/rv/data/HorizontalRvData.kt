/*
 * A list item carrying a nested list of items, a background colour and an id, all optional and
 * mutable. The secondary constructor sets only the items and the colour.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData

open class HorizontalRvData(
    override var horizontalListItems: List<UniversalRvData>? = null,
    var bgColor: ColorData? = null,
    var id: String? = null
) : UniversalRvData, HorizontalListHolder {
    var listType: String? = null

    constructor(items: List<UniversalRvData>?, bgColor: ColorData?) : this(horizontalListItems = items, bgColor = bgColor)
}
