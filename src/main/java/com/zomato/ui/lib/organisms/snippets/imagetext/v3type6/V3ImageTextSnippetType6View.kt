/*
 * Declares serializable list-item data with optional button data, and a snippet view that binds it
 * to a ZButton added at construction. setData attaches a SwitchedClickListener built with this
 * view, the button's action and the value 1.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.dining.resPageV2.SwitchedClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class V3ImageTextSnippetDataType6(val buttonData: ButtonData? = null) : UniversalRvData, Serializable

/**
 * An image-text snippet whose button hands its action and the data to [dataListener].
 */
class V3ImageTextSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val dataListener: Listener? = null
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onV3ImageTextSnippetType6ButtonClicked(clickAction: ActionItemData?, data: V3ImageTextSnippetDataType6?)
    }

    var currentData: V3ImageTextSnippetDataType6? = null
    val button = ZButton(context).also { addView(it) }

    fun setData(data: V3ImageTextSnippetDataType6?) {
        currentData = data
        button.bindButtonData(data?.buttonData)
        // With no action the listener is set to null, so a view bound again does not keep an
        // earlier item's listener.
        button.setOnClickListener(data?.buttonData?.clickAction?.let { SwitchedClickListener(this, it, 1) })
    }
}
