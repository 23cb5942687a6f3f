/*
 * A ProgressBar put into indeterminate mode on creation, so it animates without a progress value.
 */
package com.zomato.ui.atomiclib.atom.progress.progressView

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

open class ZProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        isIndeterminate = true
    }
}
