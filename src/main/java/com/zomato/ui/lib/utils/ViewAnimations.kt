/*
 * Shows or hides a view at once, without animation.
 */
package com.zomato.ui.lib.utils

import android.view.View

fun View.expandView() {
    visibility = View.VISIBLE
}

fun View.collapseView() {
    visibility = View.GONE
}
