/*
 * List item for a type-2 checkbox with an id, a title, a mutable selection flag and a form key and
 * value. Data class equality covers only these constructor fields, not the radii inherited from
 * DTBaseSnippetData.
 */
package com.application.zomato.eduikit.checkbox.type2

import com.application.zomato.eduikit.base.DTBaseSnippetData
import com.application.zomato.eduikit.checkbox.helpers.CheckBoxHelperItem
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class CheckBoxDataType2(
    override val id: String? = null,
    val title: ZTextData? = null,
    var isSelected: Boolean = false,
    val formKey: String? = null,
    val formValue: String? = null
) : DTBaseSnippetData(), UniversalRvData, CheckBoxHelperItem

/**
 * Partial-bind payload; CheckBoxType2VR updates only the check mark from it.
 */
sealed class CheckBoxType2Payload {
    data class CheckBoxSelectedEvent(val data: CheckBoxDataType2?) : CheckBoxType2Payload()
}
