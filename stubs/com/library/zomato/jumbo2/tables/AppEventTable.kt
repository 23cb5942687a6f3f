// Stands in for a Jumbo analytics table (analytics not rebuilt): send() writes the row to the log.
package com.library.zomato.jumbo2.tables

import android.util.Log

class AppEventTable {

    class Builder {
        @JvmField
        var eventName: String? = null
        @JvmField
        var resId: String? = null
        @JvmField
        var mediaType: String? = null
        @JvmField
        var position: String? = null
        @JvmField
        var url: String? = null

        fun send() {
            Log.i("Jumbo", listOfNotNull(eventName, resId, mediaType, position, url).joinToString(" | "))
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
