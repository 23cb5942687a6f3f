package com.zomato.android.zcommons.init

import android.util.Log
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE

interface CommonsKitCommunicator {

    fun sendEvent(eventType: UI_EVENT_TYPE, uiType: UI_TYPE, pageName: String?) {
        Log.d("CommonsKit", "$uiType $pageName $eventType")
    }
}
