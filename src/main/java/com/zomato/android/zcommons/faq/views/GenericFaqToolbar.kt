package com.zomato.android.zcommons.faq.views

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepper

class GenericFaqToolbar(context: Context) : FrameLayout(context) {

    val timelineStepper = ZTimelineProgressStepper(context).also { addView(it) }
}
