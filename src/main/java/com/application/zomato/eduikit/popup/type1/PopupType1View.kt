package com.application.zomato.eduikit.popup.type1

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class PopupType1View(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onButton2Clicked(actionItemData: ActionItemData?)
        fun onDismissed()
    }

    var interaction: Interaction? = null
    var popupData: PopupType1Data? = null
}

data class PopupType1Data(val button2Data: ButtonData? = null)
