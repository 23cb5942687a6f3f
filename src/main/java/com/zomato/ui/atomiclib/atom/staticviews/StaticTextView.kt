/*
 * A ZTextView with the standard constructors and the default text type, used as the receiver of
 * the static text extensions.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView

open class StaticTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZTextView(context, attrs, defStyleAttr)
