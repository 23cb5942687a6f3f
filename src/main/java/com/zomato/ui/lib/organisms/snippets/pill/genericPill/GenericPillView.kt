/*
 * A FrameLayout that stores a pill's data and an optional Interaction for reporting pill clicks;
 * both start as null.
 */
package com.zomato.ui.lib.organisms.snippets.pill.genericPill

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class GenericPillView(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onPillClicked(data: UniversalRvData?)
    }

    var interaction: Interaction? = null
    var pillData: UniversalRvData? = null
}
