/*
 * Builds search bar data from a Wire SearchBar message through SearchBarMapper, passing the given
 * text colour.
 */
package com.application.zomato.eduikit.searchbar

import com.application.zomato.eduikit.searchbar.SearchBarMapper.toSearchBarData
import com.quavaren.snippetregistrykt.protos.SearchBar

fun createSearchBarData(searchBar: SearchBar, textColor: Int): DTSearchBarData = searchBar.toSearchBarData(textColor = textColor)
