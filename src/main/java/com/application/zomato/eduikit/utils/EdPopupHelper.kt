package com.application.zomato.eduikit.utils

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

object EdPopupHelper {

    /** Shows [contentView] in a focusable popup below [context], [outySpacing] lower, and returns it. */
    @JvmStatic
    fun show(context: View, contentView: View, height: Int, outySpacing: Int, width: Int?): PopupWindow {
        val popup = PopupWindow(contentView, width ?: ViewGroup.LayoutParams.WRAP_CONTENT, height, true)
        popup.showAsDropDown(context, 0, outySpacing)
        return popup
    }
}
