/*
 * Describes a text field snippet: identity, title, placeholder, current value, and two optional
 * ways to fill it, a selector sheet or a dropdown of titled items.
 */
package com.application.zomato.eduikit.textfieldsnippet.type2

import com.application.zomato.eduikit.base.DTBaseSnippetData
import com.application.zomato.eduikit.base.atoms.EdIdentificationData
import com.application.zomato.eduikit.textfieldsnippet.common.DTSelectorBottomSheetData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * value is the only mutable property; because it sits in the constructor, it takes part in equals
 * and hashCode.
 */
data class EdTextFieldSnippetDataType2(
    val identity: EdIdentificationData? = null,
    val title: ZTextData? = null,
    val placeholder: String? = null,
    var value: String? = null,
    val selectorData: DTSelectorBottomSheetData? = null,
    val textFieldData: TextFieldData? = null
) : DTBaseSnippetData(), UniversalRvData {

    /** A field with [dropdownData] is filled by picking one of its items from a popup. */
    class TextFieldData(val dropdownData: DropdownData? = null) : Serializable

    class DropdownData(val dropdownItemsData: List<DropdownItemData>? = null) : Serializable

    /**
     * A picked row's title text is what goes into the field.
     */
    class DropdownItemData(val id: String? = null, val titleData: ZTextData? = null) : Serializable
}
