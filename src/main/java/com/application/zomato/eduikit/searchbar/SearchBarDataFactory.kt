package com.application.zomato.eduikit.searchbar

import com.application.zomato.eduikit.utils.EduDataMapper
import com.quavaren.snippetregistrykt.protos.SearchBar

fun createSearchBarData(searchBar: SearchBar, defaultTextColorRes: Int): DTSearchBarData =
    DTSearchBarData(
        shouldShowBack = false,
        placeholder = searchBar.placeholder,
        placeholderArray = searchBar.placeholder_array.map {
            com.zomato.ui.atomiclib.data.text.ZTextData.create(23, EduDataMapper.toTextData(it), defaultTextColorRes)
        }
    )
