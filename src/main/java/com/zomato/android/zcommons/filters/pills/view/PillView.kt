/*
 * A frame layout holding one button, created and added when the view is built, with an optional
 * filter item and a listener that can show a tooltip anchored to a button.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.lang.ref.WeakReference

class PillView(context: Context) : FrameLayout(context) {

    class FilterItem(val id: String? = null, val tooltip: TextData? = null)

    interface Listener {
        fun showToolTip(anchor: WeakReference<ZButton>, tooltip: TextData, id: String?)
    }

    var filterItem: FilterItem? = null
    var listener: Listener? = null
    private val zPillButton = ZButton(context).also { addView(it) }

    fun getZPillButton(): ZButton = zPillButton
}
