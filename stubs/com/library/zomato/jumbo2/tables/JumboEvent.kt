// Stands in for a Jumbo analytics event (analytics not rebuilt).
package com.library.zomato.jumbo2.tables

class JumboEvent(val eventName: String?) {

    class Builder {
        @JvmField
        var eventName: String? = null

        fun build() = JumboEvent(eventName)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
