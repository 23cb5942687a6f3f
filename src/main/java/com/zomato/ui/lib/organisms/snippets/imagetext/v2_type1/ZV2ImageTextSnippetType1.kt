/*
 * Keeps a Data carrying one click action, plus the Interaction that receives such data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.edition.login.ui.fragment.ClickHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet whose tap sends its data to [interaction]. */
class ZV2ImageTextSnippetType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Data(val clickAction: ActionItemData? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onImageTextType1V2Click(data: Data?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null

    init {
        // The whole view's tap goes to a ClickHandler built around this view, installed in init so
        // the view is clickable before currentData or interaction are set.
        setOnClickListener(ClickHandler(this, 5))
    }
}
