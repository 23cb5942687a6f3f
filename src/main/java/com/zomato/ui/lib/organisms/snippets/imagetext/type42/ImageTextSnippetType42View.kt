/*
 * A FrameLayout holding an interaction and the current list data, both null until set. The
 * callback accepts any UniversalRvData or null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type42

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ImageTextSnippetType42View(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onImageTextType42Click(data: UniversalRvData?)
    }

    var interaction: Interaction? = null
    var currentData: UniversalRvData? = null
}
