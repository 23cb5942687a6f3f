/*
 * Records the exception with the crash logger when report is true; otherwise only its message is
 * logged.
 */
package com.zomato.chatsdk.chatcorekit.tracking

import com.application.edition.commons.crashlogger.CrashLogger

object ChatTrackingHelper {
    fun logException(throwable: Throwable, report: Boolean) {
        if (report) CrashLogger.recordException(throwable) else CrashLogger.log(throwable.message)
    }
}
