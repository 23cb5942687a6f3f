/*
 * Writes chat events to Logcat as the name followed by the payload map, a missing payload shown as
 * {}; the two-value form puts its values under value1 and value2.
 */
package com.zomato.chatsdk.chatcorekit.tracking

import android.util.Log

object ChatCoreTracker {
    @JvmStatic
    fun trackEvent(eventName: String, payload: Map<String, Any?>? = null) {
        Log.i("ChatCoreTracker", "$eventName ${payload.orEmpty()}")
    }

    @JvmStatic
    fun trackEvent(eventName: String, value1: String?, value2: String? = null) =
        trackEvent(eventName, mapOf("value1" to value1, "value2" to value2))

    @JvmStatic
    fun logException(throwable: Throwable, report: Boolean) = ChatTrackingHelper.logException(throwable, report)
}
