/*
 * Pairs an image-text view with serializable row data made of a title and a click action, both
 * nullable. The interaction can be given at construction or assigned later, and data stays null
 * until a caller sets it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type2

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class ZImageTextSnippetType2(context: Context, var interaction: Interaction? = null) : FrameLayout(context) {

    interface Interaction {
        fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
    }

    var data: ImageTextSnippetDataType2? = null
}

class ImageTextSnippetDataType2(val title: TextData? = null, val clickAction: ActionItemData? = null) : UniversalRvData, Serializable
