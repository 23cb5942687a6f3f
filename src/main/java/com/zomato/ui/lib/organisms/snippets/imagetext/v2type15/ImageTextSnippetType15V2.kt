/*
 * Holds a serializable Data with separate bottom and right actions, either of which may be null.
 * Its ClickListener has one callback per action, and both take the whole Data rather than the
 * single action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An image-text snippet whose bottom and right actions go to [imageText15V2ClickedListener]. */
class ImageTextSnippetType15V2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Data(val bottomAction: ActionItemData? = null, val rightAction: ActionItemData? = null) : Serializable

    interface ClickListener {
        fun onImageTextType15V2BottomActionClick(data: Data?)
        fun onImageTextType15V2RightActionClick(data: Data?)
    }

    var imageText15V2ClickedListener: ClickListener? = null
    var data: Data? = null
}
