package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout

/** An image-text snippet with a check box that a tap on the snippet flips. */
class InteractiveImageTextSnippetType7 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val compoundButton: CompoundButton = CheckBox(context).also { addView(it) }
}
