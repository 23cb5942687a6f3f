package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

/**
 * An icon drawn from the icon font, used as a tappable glyph such as a toolbar's back arrow.
 */
open class IconFont @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZIconFontTextView(context, attrs, defStyleAttr)
