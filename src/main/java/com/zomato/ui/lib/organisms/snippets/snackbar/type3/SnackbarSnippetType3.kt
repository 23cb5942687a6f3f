/*
 * A FrameLayout subclass that has only the standard view constructors, generated by @JvmOverloads,
 * and no behavior.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SnackbarSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
