/*
 * The view keeps an ImageTextSnippetDataType23 in actionData and a Listener that takes that data.
 * Taps on the whole view go to a ContainerEditClickDispatcher, built around this view in init
 * before any data exists.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type23

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.eduikit.container.type1.ContainerEditClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ImageTextType23Snippet(context: Context, var actionListener: Listener? = null) : LinearLayout(context) {

    var actionData: ImageTextSnippetDataType23? = null

    init {
        setOnClickListener(ContainerEditClickDispatcher(this, 8))
    }

    interface Listener {
        fun onImageTextType23Click(data: ImageTextSnippetDataType23?)
    }
}

class ImageTextSnippetDataType23(val clickAction: ActionItemData? = null) : UniversalRvData
