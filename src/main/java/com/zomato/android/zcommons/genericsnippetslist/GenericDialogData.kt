package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class GenericDialogData(
    val title: ZTextData? = null,
    val items: List<UniversalRvData>? = null,
    val bgColor: ColorData? = null
) : Serializable
