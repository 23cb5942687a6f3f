package com.zomato.android.zcommons.filters.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class FilterObject : Serializable {

    /** One choice of a filter; applied when it is picked. */
    class FilterItem(
        var textData: TextData? = null,
        var isApplied: Boolean = false
    ) : Serializable

    /** A filter shown as a range over its items, labelled at both ends. */
    class FilterContainer(
        val textData: TextData? = null,
        val filterItemList: List<FilterItem>? = null,
        val topLabel: String? = null,
        val bottomLabel: String? = null
    ) : Serializable
}
