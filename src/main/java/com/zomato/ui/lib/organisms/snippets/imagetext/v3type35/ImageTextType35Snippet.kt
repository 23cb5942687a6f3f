/*
 * A frame-layout snippet whose static runPendingUpdate only asks the given snippet to lay itself
 * out again.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.content.Context
import android.widget.FrameLayout

class ImageTextType35Snippet(context: Context) : FrameLayout(context) {

    companion object {
        @JvmStatic
        fun runPendingUpdate(snippet: ImageTextType35Snippet) {
            snippet.requestLayout()
        }
    }
}
