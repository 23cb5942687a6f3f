// Stands in for the Jumbo analytics SDK (analytics not rebuilt): events are written to the log.
package com.library.zomato.jumbo2

import android.util.Log

object Jumbo {

    @JvmStatic
    fun trackEvent(eventName: String, ename1: String?, ename2: String?, ename3: String?, eventType: String?) {
        Log.i("Jumbo", listOfNotNull(eventName, ename1, ename2, ename3, eventType).joinToString(" | "))
    }
}
