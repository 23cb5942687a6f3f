package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.application.edition.login.ui.fragment.ClickDispatcher
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class V2ImageTextSnippetDataType10 : UniversalRvData, Serializable

interface ZV2ImageTextSnippetType10Interaction {
    fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)
}

/**
 * An image-text snippet whose second right action is reported to [interaction].
 */
class ZV2ImageTextSnippetType10(context: Context) : FrameLayout(context) {

    var interaction: ZV2ImageTextSnippetType10Interaction? = null
    var currentData: V2ImageTextSnippetDataType10? = null
    val rightAction2 = TextView(context).also { addView(it) }

    init {
        rightAction2.setOnClickListener(ClickDispatcher(this, 5))
    }
}
