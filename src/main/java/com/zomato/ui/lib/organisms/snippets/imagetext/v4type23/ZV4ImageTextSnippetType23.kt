/*
 * A FrameLayout snippet whose Data holds the snippet's click action and its right icon's data. Its
 * listener offers one callback for each kind of tap.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type23

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class ZV4ImageTextSnippetType23(context: Context) : FrameLayout(context) {

    class Data(val clickAction: ActionItemData? = null, val rightIconData: IconData? = null) : Serializable

    interface Interaction {
        fun onV4ImageTextSnippetType23Clicked(clickAction: ActionItemData?)
        /**
         * Takes an ActionItemData while Data stores the icon as IconData, so the caller chooses
         * which action to pass in.
         */
        fun onV4ImageTextSnippetType23RightIconClicked(clickAction: ActionItemData?)
    }

    var data: Data? = null
    var listener: Interaction? = null
}
