/*
 * Declares a frame layout for image-text snippet type 23, with a data class holding a click action
 * and an interaction callback that takes one. The whole view's click listener is a ClickRouter
 * made from this view and the number 1, set once in init.
 */
package com.application.zomato.eduikit.imagetext.type23

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.edition.login.ui.fragment.ClickRouter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet whose tap sends its click action to [interaction]. */
class ImageTextSnippetType23View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class DTImageTextSnippetDataType23(val clickAction: ActionItemData? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onDTImageTextSnippetType23Clicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: DTImageTextSnippetDataType23? = null

    init {
        setOnClickListener(ClickRouter(this, 1))
    }
}
