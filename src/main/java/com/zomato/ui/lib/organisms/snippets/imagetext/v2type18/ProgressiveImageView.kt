package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A story's image; its ring shows whether the story has been opened.
 */
class ProgressiveImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    enum class Status { UNSEEN, CLICKED }

    var status: Status = Status.UNSEEN
        set(value) {
            field = value
            alpha = if (value == Status.CLICKED) 0.5f else 1f
        }
}
