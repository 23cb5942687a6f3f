/*
 * Writes to logcat under one fixed tag, logging a null message as empty and a throwable at error
 * level with its stack trace.
 */
package com.zomato.commons.logging

import android.util.Log

object AppLogger {

    private const val TAG = "AppLogger"

    @JvmStatic
    fun log(message: String?) {
        Log.i(TAG, message ?: "")
    }

    @JvmStatic
    fun log(throwable: Throwable?) {
        Log.e(TAG, throwable?.message ?: "", throwable)
    }

    @JvmStatic
    fun debug(message: String?) {
        Log.d(TAG, message ?: "")
    }
}
