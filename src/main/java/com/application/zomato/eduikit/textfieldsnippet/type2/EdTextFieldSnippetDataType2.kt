package com.application.zomato.eduikit.textfieldsnippet.type2

import com.application.zomato.eduikit.base.DTBaseSnippetData
import com.application.zomato.eduikit.base.atoms.EdIdentificationData
import com.application.zomato.eduikit.textfieldsnippet.common.DTSelectorBottomSheetData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EdTextFieldSnippetDataType2(
    val identity: EdIdentificationData? = null,
    val title: ZTextData? = null,
    val placeholder: String? = null,
    var value: String? = null,
    val selectorData: DTSelectorBottomSheetData? = null
) : DTBaseSnippetData(), UniversalRvData
