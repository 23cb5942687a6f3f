/*
 * A frame-layout snippet holding serializable list-item data with a ripple colour and a click
 * action, plus a listener that receives the whole data on a click.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.edition.login.ui.fragment.ClickHandler
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet whose tap ripples in its ripple colour and sends its data to [interaction]. */
class ZV2ImageTextSnippetType79 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Data(val rippleColorData: ColorData? = null, val clickAction: ActionItemData? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onV2ImageTextSnippetType79Clicked(data: Data?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null

    init {
        // Taps on the whole view go to a ClickHandler created with this view and the value 6.
        setOnClickListener(ClickHandler(this, 6))
    }
}
