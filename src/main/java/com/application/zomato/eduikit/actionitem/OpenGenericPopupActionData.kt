package com.application.zomato.eduikit.actionitem

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class OpenGenericPopupActionData(
    val ilInitModel: ZTextData? = null,
    val bottomSheetConfig: List<UniversalRvData>? = null,
    val showAsCenterAlert: ColorData? = null
) : Serializable
