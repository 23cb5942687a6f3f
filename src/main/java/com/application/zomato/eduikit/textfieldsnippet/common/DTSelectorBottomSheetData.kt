/*
 * Holds a selector sheet's title and rows; each row has a left text and a left icon string.
 */
package com.application.zomato.eduikit.textfieldsnippet.common

import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

data class DTSelectorBottomSheetData(
    val title: ZTextData? = null,
    val items: List<EdListItem2Data>? = null
) : Serializable

data class EdListItem2Data(
    val leftText: String? = null,
    val leftIcon: String? = null
) : Serializable
