/*
 * A FrameLayout card that holds its Data, whose title container may carry a click action, and an
 * Interaction for title clicks. runQueuedAction can be called statically from Java and only
 * requests a new layout of the given card.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class ZV2ResCardType16(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onZV2ResType16TitleClicked(clickAction: ActionItemData?)
    }

    class TitleContainerData(val clickAction: ActionItemData? = null) : Serializable

    class Data(val titleContainerData: TitleContainerData? = null) : Serializable

    var interaction: Interaction? = null
    var currentData: Data? = null

    companion object {
        @JvmStatic
        fun runQueuedAction(card: ZV2ResCardType16) {
            card.requestLayout()
        }
    }
}
