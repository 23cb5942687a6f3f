package com.zomato.android.zcommons.filters.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class FilterObject : Serializable {

    /** One choice of a filter; applied when it is picked. [parentModelID] names the section it belongs to. */
    class FilterItem(
        var textData: TextData? = null,
        var isApplied: Boolean = false,
        var filterID: String? = null,
        var parentModelID: String? = null,
        var filterTitleAppendConfig: FilterTitleAppendConfig? = null
    ) : Serializable

    /** A filter shown as a range over its items, labelled at both ends. */
    class FilterContainer(
        val textData: TextData? = null,
        val filterItemList: List<FilterItem>? = null,
        val topLabel: String? = null,
        val bottomLabel: String? = null
    ) : Serializable

    /** Whether a pill's title carries the count of its section's applied filters, on [title]. */
    class FilterTitleAppendConfig(
        var shouldAppendCountInTitle: Boolean? = null,
        var title: TextData? = null
    ) : Serializable
}
