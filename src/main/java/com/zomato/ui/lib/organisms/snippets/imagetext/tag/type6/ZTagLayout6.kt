/*
 * A FrameLayout that adds a single tag TextView at construction, with interaction and data fields
 * that start null until a caller sets them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZTagLayout6(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onZTagLayout6Clicked(data: UniversalRvData?)
    }

    val tagView = TextView(context).also { addView(it) }
    var interaction: Interaction? = null
    var data: UniversalRvData? = null
}
