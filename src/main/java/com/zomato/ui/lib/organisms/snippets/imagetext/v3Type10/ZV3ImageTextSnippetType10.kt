package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.content.Context
import android.widget.FrameLayout
import com.application.edition.login.ui.fragment.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * An image-text snippet whose left container's action is reported to [interaction].
 */
class ZV3ImageTextSnippetType10(context: Context) : FrameLayout(context) {

    class LeftContainer(val clickAction: ActionItemData? = null) : Serializable

    class ZV3ImageTextSnippetDataType10(val leftContainer: LeftContainer? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onZV3ImageTextSnippetType10Clicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: ZV3ImageTextSnippetDataType10? = null
    val leftContainer = FrameLayout(context).also { addView(it) }

    init {
        leftContainer.setOnClickListener(ClickDispatcher(this, 6))
    }
}
