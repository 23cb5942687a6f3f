package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// A view whose action runs once: pendingRunnable is its posted run, onComplete the action.
open class DelayedActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var isCompleted = false

    var pendingRunnable: Runnable? = null

    var onComplete: (() -> Unit)? = null
}
