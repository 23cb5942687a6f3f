/*
 * Declares a frame layout for image-text snippet type 4, with a data class holding one click
 * action and a listener interface that receives one; the listener and the data are both public
 * settable fields.
 */
package com.application.zomato.eduikit.imagetext.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An image-text snippet that sends its action to [edImageTextType4ClickListener] when tapped. */
class EdImageTextSnippetType4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Data(val clickAction: ActionItemData? = null) : Serializable

    interface ClickListener {
        fun onEdImageTextSnippetType4Clicked(clickAction: ActionItemData?)
    }

    var edImageTextType4ClickListener: ClickListener? = null
    var snippetData: Data? = null
}
