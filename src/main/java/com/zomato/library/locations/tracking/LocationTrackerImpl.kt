package com.zomato.library.locations.tracking

import com.zomato.district.jumbo.helpers.JumboHelper

object LocationTrackerImpl {
    @JvmStatic
    fun trackEvent(eventName: String, value1: String?, value2: String?) = JumboHelper.trackEvent(eventName, value1, value2)
}
