package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import android.content.Context
import android.widget.LinearLayout

class ZV3ImageTextSnippetType73(context: Context) : LinearLayout(context) {

    companion object {
        @JvmStatic
        fun runPostedAction(snippet: ZV3ImageTextSnippetType73) {
            snippet.requestLayout()
        }
    }
}
