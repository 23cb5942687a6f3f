package com.application.zomato.eduikit.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Holds the views stacked over a list's top (the sticky headers). [setStackPaddingTop] keeps the stack below a top inset
 * (the status bar): only the part that the parents' own top padding doesn't already keep clear is padded.
 */
class StackContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun setStackPaddingTop(top: Int) {
        val cleared = generateSequence(parent as? View) { it.parent as? View }.sumOf { it.paddingTop }
        setPadding(paddingLeft, (top - cleared).coerceAtLeast(0), paddingRight, paddingBottom)
    }
}
