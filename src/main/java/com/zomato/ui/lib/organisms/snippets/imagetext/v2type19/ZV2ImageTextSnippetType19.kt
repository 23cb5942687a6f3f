package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class V2ImageTextSnippetDataType19(val imageData: ImageData? = null, val clickAction: ActionItemData? = null) : UniversalRvData

class ZV2ImageTextSnippetType19(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?, data: V2ImageTextSnippetDataType19?)
    }

    var interaction: Interaction? = null
    var currentData: V2ImageTextSnippetDataType19? = null
}
