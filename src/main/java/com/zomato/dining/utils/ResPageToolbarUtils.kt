package com.zomato.dining.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.data.ColorData

object ResPageToolbarUtils {

    /** The toolbar's title and icons take the page's header icon colour, as the header icons do. */
    fun updateToolbarColors(
        toolbarConfig: ColorData?,
        isExpanded: Boolean,
        context: Context?,
        titleText: TextView?,
        toolbarContainer: View?,
        iconViews: List<Any?>
    ) = HeaderIconsHelper.updateHeaderIcons(toolbarConfig, isExpanded, context, titleText, toolbarContainer, iconViews)
}
