/*
 * A FrameLayout holding current list data and an Interaction for it. Both start null, and the
 * callback accepts any UniversalRvData or null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZHorizontalListActionView(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onHorizontalListActionClicked(data: UniversalRvData?)
    }

    var interaction: Interaction? = null
    var currentData: UniversalRvData? = null
}
