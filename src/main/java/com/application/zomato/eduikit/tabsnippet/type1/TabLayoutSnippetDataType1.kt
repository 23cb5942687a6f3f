/*
 * Holds tab labels as list data; height sits outside equals and copy.
 */
package com.application.zomato.eduikit.tabsnippet.type1

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TabLayoutSnippetDataType1(val tabs: List<String>? = null) : UniversalRvData {
    var height: Int? = null
}
