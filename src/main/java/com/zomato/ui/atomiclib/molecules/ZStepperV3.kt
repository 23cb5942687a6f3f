package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.widget.FrameLayout

class ZStepperV3(context: Context) : FrameLayout(context) {

    interface StepperListener {
        fun onStepperClick()
    }

    var stepperListener: StepperListener? = null
}
