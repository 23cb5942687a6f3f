package com.zomato.chatsdk.chatcorekit.tracking

import android.util.Log

object ChatCoreTracker {
    @JvmStatic
    fun trackEvent(eventName: String, payload: Map<String, Any?>? = null) {
        Log.i("ChatCoreTracker", "$eventName ${payload.orEmpty()}")
    }
}
