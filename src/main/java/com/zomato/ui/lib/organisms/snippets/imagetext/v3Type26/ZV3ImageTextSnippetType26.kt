/*
 * A frame-layout snippet whose data carries an overlay container with an optional click action,
 * and whose listener receives that action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import android.content.Context
import android.widget.FrameLayout
import com.zomato.android.zcommons.zStories.ClickActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet whose overlay add icon is tracked and its action reported to [interaction]. */
class ZV3ImageTextSnippetType26(context: Context) : FrameLayout(context) {

    class OverlayContainer(val clickAction: ActionItemData? = null) : Serializable

    class ZV3ImageTextSnippetDataType26(val overlayContainer: OverlayContainer? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onV3ImageTextType26AddIconClick(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: ZV3ImageTextSnippetDataType26? = null
    /**
     * Created and added as a child at construction, before the init block reads it.
     */
    val addIcon = FrameLayout(context).also { addView(it) }

    init {
        // Only the add icon, not the whole view, gets a ClickActionListener, created with this
        // view and the value 5.
        addIcon.setOnClickListener(ClickActionListener(this, 5))
    }
}
