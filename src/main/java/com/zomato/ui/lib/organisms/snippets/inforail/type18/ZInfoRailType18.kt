/*
 * A FrameLayout info rail that keeps its bound item as any UniversalRvData. Its Interaction
 * callback takes that item.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type18

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZInfoRailType18(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onZInfoRailType18Clicked(data: UniversalRvData?)
    }

    var currentData: UniversalRvData? = null
}
