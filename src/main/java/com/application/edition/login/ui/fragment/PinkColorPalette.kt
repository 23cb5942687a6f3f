/*
 * Takes the pink palette from a color theme, and builds analytics events. newEventBuilder rejects
 * an empty name, properties keep their insertion order, and build copies them into an Event. send
 * joins the copied properties into one key=value string.
 */
package com.application.edition.login.ui.fragment

import com.zomato.district.jumbo.helpers.JumboHelper
import com.zomato.sushi.compose.foundation.SushiColorScheme
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme

object PinkColorPalette {
    @JvmStatic
    fun getPinkColorScheme(colorTheme: ColorTheme): SushiColorScheme.Palette = colorTheme.theme.colorScheme.pink

    @JvmStatic
    fun newEventBuilder(value: String, paramName: String): EventBuilder {
        require(value.isNotEmpty()) { "$paramName is empty" }
        return EventBuilder().also { it.eventName = value }
    }

    class EventBuilder {
        var eventName: String = ""
        private val properties = LinkedHashMap<String, String>()

        fun addProperty(key: String, value: String) {
            properties[key] = value
        }

        fun build() = Event(eventName, properties.toMap())
    }

    class Event(val eventName: String, val properties: Map<String, String>) {
        /**
         * Properties a=1 and b=2 are sent as "a=1,b=2". With no properties the joined string is
         * empty, so null is passed instead.
         */
        fun send() = JumboHelper.trackEvent(eventName, properties.entries.joinToString(",") { "${it.key}=${it.value}" }.ifEmpty { null })
    }
}
