/*
 * A frame-layout snippet holding nullable button data, while its listener takes non-null button
 * data, so a caller must null-check before calling it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

class V3ImageTextType30Snippet(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onV3ImageTextSnippetType30RightButtonClicked(data: ButtonData)
    }

    var interaction: Interaction? = null
    var snippetData: ButtonData? = null
}
