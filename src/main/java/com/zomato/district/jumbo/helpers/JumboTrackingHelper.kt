/*
 * Logs an event by its name alone, with no extra values.
 */
package com.zomato.district.jumbo.helpers

object JumboTrackingHelper {
    fun trackEvent(eventName: String) = JumboHelper.trackEvent(eventName)
}
