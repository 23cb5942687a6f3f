/*
 * Converts a SearchBar proto into DTSearchBarData. Each placeholder_array entry becomes a
 * ZTextData through EduDataMapper with 23 and the given colour, and an empty placeholder string
 * falls back to "Search...".
 */
package com.application.zomato.eduikit.searchbar

import com.application.zomato.district.R
import com.application.zomato.eduikit.utils.EduDataMapper
import com.quavaren.snippetregistrykt.protos.SearchBar
import com.zomato.ui.atomiclib.data.text.ZTextData

object SearchBarMapper {
    fun SearchBar.toSearchBarData(
        multiSearch: Boolean = true,
        textColor: Int = R.color.sushi_grey_500,
    ): DTSearchBarData {
        val placeholderArrayList = arrayListOf<ZTextData>()
        placeholder_array.forEach {
            placeholderArrayList.add(
                EduDataMapper.toZTextData(it, 23, textColor)
            )
        }
        return DTSearchBarData(
            multiSearch,
            if (placeholder.length > 0) placeholder else "Search...",
            placeholderArrayList
        )
    }
}
