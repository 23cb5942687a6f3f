/*
 * Sets or clears a ripple drawn over a view's content.
 */
package com.zomato.ui.lib.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View

/** A pressed view shows a ripple over its content. */
fun View.addClickForeground(color: Int) {
    // A colour of 0 uses a default tint, and the white mask keeps the ripple within the view's
    // bounds.
    foreground = RippleDrawable(ColorStateList.valueOf(if (color == 0) 0x1F000000 else color), null, ColorDrawable(Color.WHITE))
}

fun View.removeClickForeground() {
    foreground = null
}
