package com.application.zomato.eduikit.imagetext.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EdImageTextSnippetDataType6(val clickAction: ActionItemData? = null) : UniversalRvData
