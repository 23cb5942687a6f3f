/*
 * Shares a file's image, with its tracking data, together with a text built from the action's
 * share message and, when the action asks for it, the file's after-download message.
 */
package com.zomato.android.zcommons.clickAction

import android.content.Context
import com.zomato.android.zcommons.utils.LegacyUtils
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData

object ClickActionHandler {

    @JvmStatic
    fun handleDownloadAndShare(context: Context?, data: DownloadFileAndShareActionData) {
        context ?: return
        val file = data.downloadFileActionData
        val afterDownload = if (data.shouldHandleDownloadCompleted) file?.shareAfterDownloadMessage else null
        // Null and empty parts are dropped before joining. With shareMessage "Hi" and no
        // after-download text the result is just "Hi". With both it is "Hi", a newline, then the
        // second part. With neither it is an empty string.
        val message = listOf(data.shareMessage, afterDownload).filterNot { it.isNullOrEmpty() }.joinToString("\n")
        LegacyUtils.shareWithImage(context, message, file?.image, file?.trackingData)
    }
}
