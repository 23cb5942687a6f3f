/*
 * A FrameLayout that adds a ZV2ImageTextSnippetType40 child at construction and stores a
 * ScratchCardSnippetDataType1. That data pairs the card's click action with the inner snippet's
 * Data, and the Interaction offers one callback for the card and one for the inner type-40
 * snippet.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import java.io.Serializable

/** A scratch card; once scratched it shows its inner type-40 snippet. */
class ZScratchCardSnippetType1(context: Context, var interaction: Interaction? = null) : FrameLayout(context) {

    interface Interaction {
        fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)
        fun onZV2ImageTextSnippetType40Clicked(view: View?, data: ZV2ImageTextSnippetType40.Data?)
    }

    var snippetData: ScratchCardSnippetDataType1? = null
    val snippetView: View = ZV2ImageTextSnippetType40(context).also { addView(it) }
}

class ScratchCardSnippetDataType1(
    val clickAction: ActionItemData? = null,
    val data: ZV2ImageTextSnippetType40.Data? = null
) : UniversalRvData, Serializable
