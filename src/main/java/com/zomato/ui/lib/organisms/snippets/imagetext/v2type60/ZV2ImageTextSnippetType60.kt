/*
 * A frame-layout snippet holding serializable list-item data with an optional click action and a
 * listener that receives that data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.activities.ViewClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet whose tap is tracked and reports its data to [interaction]. */
class ZV2ImageTextSnippetType60 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Serializable list-item data that carries only a click action.
     */
    class Data(val clickAction: ActionItemData? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onV2ImageTextSnippetType60Clicked(data: Data?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null

    init {
        // Taps on the whole view go to a ViewClickListener created with this view and the value 5.
        setOnClickListener(ViewClickListener(this, 5))
    }
}
