/*
 * Sends an event with up to two optional values to JumboHelper; Java sees a static method with
 * overloads.
 */
package com.zomato.library.locations.tracking

import com.zomato.district.jumbo.helpers.JumboHelper

object LocationTrackerImpl {
    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, value1: String? = null, value2: String? = null) = JumboHelper.trackEvent(eventName, value1, value2)
}
