/*
 * Sends a named event to Jumbo with every other argument null.
 */
package com.zomato.android.zcommons.utils

import com.library.zomato.jumbo2.Jumbo

object TrackingUtils {
    @JvmStatic
    fun track(eventName: String) = Jumbo.trackEvent(eventName, null, null, null, null)
}
