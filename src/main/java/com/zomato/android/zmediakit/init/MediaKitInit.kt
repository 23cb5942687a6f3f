package com.zomato.android.zmediakit.init

import com.application.edition.commons.crashlogger.CrashLogger

object MediaKitInit {

    interface Communicator {
        fun logError(message: String, exception: Exception)
    }

    /** The app's side of the media kit; its errors go to the crash logger. */
    var communicator: Communicator = object : Communicator {
        override fun logError(message: String, exception: Exception) {
            CrashLogger.log(message)
            CrashLogger.recordException(exception)
        }
    }
}
