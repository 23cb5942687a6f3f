/*
 * Header container that sets its top padding to the system-bar inset it is given and keeps its
 * left, right and bottom padding. Each call replaces the top padding, so repeated inset dispatches
 * do not add up.
 */
package com.application.edition.commons.details.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat

class GenericDetailsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun applyWindowInsets(insets: WindowInsetsCompat) {
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        setPadding(paddingLeft, top, paddingRight, paddingBottom)
    }
}
