/*
 * Posts a typed event, with the type passed as its first value.
 */
package com.zomato.district.jumbo.helpers

object DistrictJumboHelper {
    @JvmStatic
    fun post(eventType: Int, eventName: String, value1: String?, value2: String?) =
        JumboHelper.trackEvent(eventName, eventType.toString(), value1, value2)
}
