/*
 * A frame layout holding a top container that wraps a CheckBox, with the checkbox data and a click
 * action kept together in Data. A tap on the top container goes to a ViewClickListener built with
 * this snippet and a fixed number, so the tap's effect is decided there; interaction and
 * currentData are plain fields that handler can read off the snippet.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import com.zomato.chatsdk.activities.ViewClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A checkbox snippet: its top container toggles the checkbox, or reports the tap while the box is disabled. */
class ZCheckboxType5Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Pairs the checkbox's display data with the action for a tap.
     */
    class TopContainerData(val checkBoxData: CheckBoxData? = null, val clickAction: ActionItemData? = null) : Serializable

    class Data(val topContainerData: TopContainerData? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onZCheckBoxType5Clicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null
    /**
     * topContainer is added to the snippet first, then checkBox is added inside it, so the box
     * sits within the tap target.
     */
    val topContainer = FrameLayout(context).also { addView(it) }
    val checkBox = CheckBox(context).also { topContainer.addView(it) }

    init {
        topContainer.setOnClickListener(ViewClickListener(this, 3))
    }
}
