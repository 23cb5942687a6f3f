package com.application.zomato.eduikit.textsnippet.type4

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EdTextSnippetDataType4(
    var isEditText: Boolean = false,
    var clickAction: ActionItemData? = null,
    var enteredText: String? = null
) : UniversalRvData

data class TextSnippetUpdatePayload(val data: EdTextSnippetDataType4?)

class EdTextSnippetType4(context: Context) : FrameLayout(context) {
    var currentData: EdTextSnippetDataType4? = null
}
