/*
 * A snippet view whose listener, passed at construction or set later, receives the bottom button's
 * click action; its data is a serializable list item carrying that optional button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class ZV2ImageTextSnippetType48(context: Context, var interaction: Interaction? = null) : FrameLayout(context) {

    interface Interaction {
        fun onBottomButtonClicked(clickAction: ActionItemData?)
    }

    var data: V2ImageTextSnippetDataType48? = null
}

class V2ImageTextSnippetDataType48(val bottomButton: ButtonData? = null) : UniversalRvData, Serializable
