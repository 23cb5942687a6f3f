package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

class ZTimelineProgressStepperData(val steps: List<ZTextData>? = null, val currentStep: Int? = null) : Serializable
