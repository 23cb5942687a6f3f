package com.zomato.ui.atomiclib.data.timelineprogressstepper

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setTextData

class ZTimelineProgressStepper(context: Context) : LinearLayout(context) {

    fun setData(data: ZTimelineProgressStepperData?) {
        removeAllViews()
        data?.steps?.forEachIndexed { index, step ->
            addView(ZTextView(context).apply {
                setTextData(step)
                isSelected = index == data.currentStep
            })
        }
    }
}
