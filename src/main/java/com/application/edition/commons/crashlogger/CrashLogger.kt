/*
 * Sends throwables to CrashlyticsWrapper and messages to the Android warning log. The object is
 * itself a CoroutineExceptionHandler element, so it can be added to a coroutine context directly;
 * exceptionHandler is a separate handler that does the same.
 */
package com.application.edition.commons.crashlogger

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object CrashLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) = log(exception)

    private const val TAG = "CrashLogger"

    @JvmStatic
    val exceptionHandler = CoroutineExceptionHandler { _, throwable -> logException(throwable) }

    @JvmStatic
    fun log(throwable: Throwable?) {
        // Null throwables are dropped.
        throwable ?: return
        CrashlyticsWrapper.logException(throwable)
    }

    @JvmStatic
    fun log(message: String?) {
        // A null message is logged as an empty string.
        Log.w(TAG, message ?: "")
    }

    @JvmStatic
    fun logException(throwable: Throwable?) = log(throwable)

    @JvmStatic
    fun recordException(throwable: Throwable?) = log(throwable)
}
