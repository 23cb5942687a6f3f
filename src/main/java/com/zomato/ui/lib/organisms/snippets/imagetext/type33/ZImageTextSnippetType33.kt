/*
 * Holds the snippet's data and interaction, and adds a cross button as a child TextView at
 * construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.chatsdk.activities.ViewClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet with a cross button that reports its data to [interaction]. */
class ZImageTextSnippetType33 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Data(val clickAction: ActionItemData? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onImageTextSnippetType33CrossButtonClicked(data: Data)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null
    val crossButton = TextView(context).also { addView(it) }

    init {
        // The cross button's tap goes to a ViewClickListener built around this view. The
        // interaction callback takes a non-null Data, so it can only be called once currentData
        // holds a value.
        crossButton.setOnClickListener(ViewClickListener(this, 4))
    }
}
