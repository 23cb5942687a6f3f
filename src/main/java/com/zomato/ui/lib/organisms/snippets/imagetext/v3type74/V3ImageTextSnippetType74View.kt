/*
 * Pairs a Data, holding an optional click action, with an Interaction callback that receives that
 * Data. The view keeps both as nullable fields that start null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class V3ImageTextSnippetType74View(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onV3ImageTextSnippetType74Clicked(data: Data?)
    }

    /**
     * It has the same shape as V3ImageTextSnippetType74.Data but is a separate type, so neither
     * can be passed where the other is expected.
     */
    class Data(val clickAction: ActionItemData? = null) : Serializable

    var interaction: Interaction? = null
    var currentData: Data? = null
}
