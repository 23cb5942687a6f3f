package com.zomato.android.zcommons.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.application.edition.commons.crashlogger.CrashLogger

object IntentUtils {

    /**
     * Returns false, and logs, when no installed app handles the intent.
     */
    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent): Boolean = try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        CrashLogger.log(e)
        false
    }
}
