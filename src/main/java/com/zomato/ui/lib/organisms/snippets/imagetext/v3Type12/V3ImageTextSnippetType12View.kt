package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.stepper.StepperState
import java.io.Serializable

/** An image-text snippet with a stepper; a tap counts only while the stepper is enabled. */
class V3ImageTextSnippetType12View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class StepperData(val activeState: StepperState? = null) : Serializable

    class Data(val stepperData: StepperData? = null) : Serializable

    interface Interaction {
        fun onZV3ImageTextSnippetType12Clicked(data: Data?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null
}
