/*
 * A frontend menu event, built from a name and a type, is logged with the type's name and the tag
 * frontend_menu as values.
 */
package com.zomato.district.jumbo.tables.frontend_menu

import com.zomato.district.jumbo.helpers.JumboHelper

enum class EventType {
    IMPRESSION,
    CLICK
}

class FrontendMenuEvents(val eventName: String?, val eventType: EventType?) {

    /**
     * A null name is logged as empty, and a null type is left out.
     */
    fun track() = JumboHelper.trackEvent(eventName.orEmpty(), eventType?.name, "frontend_menu")

    companion object {
        class Builder {
            private var eventName: String? = null
            private var eventType: EventType? = null

            fun eventName(name: String) = apply { eventName = name }

            fun eventType(type: EventType) = apply { eventType = type }

            fun build() = FrontendMenuEvents(eventName, eventType)
        }
    }
}
