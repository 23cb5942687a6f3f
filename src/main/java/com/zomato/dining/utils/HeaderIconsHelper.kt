package com.zomato.dining.utils

import android.content.Context
import android.widget.TextView
import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.resolveColor

object HeaderIconsHelper {

    /**
     * Tints the title and every header icon with the page's header icon colour; without one they
     * keep their colours.
     */
    fun updateHeaderIcons(
        iconsColor: ColorData?,
        isExpanded: Boolean,
        context: Context?,
        titleView: TextView?,
        toggleContainer: View?,
        iconViews: List<Any?>
    ) {
        val color = resolveColor(context, iconsColor) ?: return
        titleView?.setTextColor(color)
        iconViews.filterIsInstance<TextView>().forEach { it.setTextColor(color) }
    }
}
