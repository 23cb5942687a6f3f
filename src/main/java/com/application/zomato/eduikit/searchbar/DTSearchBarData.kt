/*
 * Serializable settings for DTSearchBar: back icon on focus, fallback hint, rotating placeholder
 * texts.
 */
package com.application.zomato.eduikit.searchbar

import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

class DTSearchBarData(
    val shouldShowBack: Boolean = true,
    val placeholder: String = "",
    val placeholderArray: List<ZTextData>? = null
) : Serializable
