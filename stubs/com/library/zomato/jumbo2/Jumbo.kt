// Stands in for the Jumbo analytics SDK (analytics not rebuilt): events are written to the log.
package com.library.zomato.jumbo2

import android.util.Log
import com.library.zomato.jumbo2.tables.JumboEvent

/**
 * Writes each tracked event, sent row or exception to the Android log under the tag Jumbo; nothing
 * else is done with them.
 */
object Jumbo {

    val config: Map<String, String> = mapOf("client" to "android")

    @JvmStatic
    fun trackEvent(eventName: String, ename1: String?, ename2: String?, ename3: String?, eventType: String?) {
        Log.i("Jumbo", listOfNotNull(eventName, ename1, ename2, ename3, eventType).joinToString(" | "))
    }

    @JvmStatic
    fun trackEvent(event: JumboEvent) {
        Log.i("Jumbo", event.eventName.orEmpty())
    }

    @JvmStatic
    fun sendEvent(table: String, data: Map<String, String?>, value: String?, immediate: Boolean) {
        Log.i("Jumbo", "$table $data ${value.orEmpty()}")
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Log.w("Jumbo", throwable)
    }
}
