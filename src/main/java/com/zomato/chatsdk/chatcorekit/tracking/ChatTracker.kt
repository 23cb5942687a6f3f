package com.zomato.chatsdk.chatcorekit.tracking

import com.zomato.commons.logging.AppLogger

/** The chat SDK's events; they go to the app's log. */
object ChatTracker {
    fun trackEvent(eventName: String) {
        AppLogger.log("ChatTracker: $eventName")
    }
}
