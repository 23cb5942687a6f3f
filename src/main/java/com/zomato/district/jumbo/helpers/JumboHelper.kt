package com.zomato.district.jumbo.helpers

import android.util.Log

/**
 * Analytics events are written to the log; the analytics pipeline is not part of this build.
 */
object JumboHelper {
    @JvmStatic
    fun trackEvent(eventName: String, value1: String? = null, value2: String? = null, value3: String? = null) {
        Log.i("Jumbo", listOfNotNull(eventName, value1, value2, value3).joinToString(" | "))
    }

    @JvmStatic
    fun trackEvent(type: Int, eventName: String, value1: String?, value2: String?) =
        trackEvent(eventName, type.toString(), value1, value2)
}
