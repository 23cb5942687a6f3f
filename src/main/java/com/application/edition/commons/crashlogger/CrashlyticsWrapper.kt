/*
 * Writes non-null throwables, with stack trace, to the Android error log, using the message or
 * else the class name.
 */
package com.application.edition.commons.crashlogger

import android.util.Log

object CrashlyticsWrapper {

    private const val TAG = "Crashlytics"

    @JvmStatic
    fun logException(throwable: Throwable?) {
        throwable ?: return
        Log.e(TAG, throwable.message ?: throwable.javaClass.name, throwable)
    }
}
