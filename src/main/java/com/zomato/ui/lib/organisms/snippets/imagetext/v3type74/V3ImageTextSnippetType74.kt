/*
 * A FrameLayout snippet that keeps a Data, holding an optional click action, and an ActionFlow
 * whose callback receives the whole Data. Both fields start null and are set from outside.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An image-text snippet that reports a tap with its data to [snippetActionFlow]. */
class V3ImageTextSnippetType74 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Data(val clickAction: ActionItemData? = null) : Serializable

    interface ActionFlow {
        /**
         * The parameter is nullable, so a call made before data is set can pass null.
         */
        fun onV3ImageTextSnippetType74Clicked(data: Data?)
    }

    var snippetActionFlow: ActionFlow? = null
    var data: Data? = null
}
