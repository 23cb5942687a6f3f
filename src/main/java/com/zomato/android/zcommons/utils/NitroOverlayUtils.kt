/*
 * Builds overlay data: a progress overlay sized by screen mode, and an error overlay whose retry
 * runs the given callback.
 */
package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.overlay.NitroOverlayData

object NitroOverlayUtils {

    @JvmStatic
    fun getLoadingOverlay(isFullScreen: Boolean): NitroOverlayData = ViewUtils2.getLoadingOverlayData().apply {
        sizeType = if (isFullScreen) 1 else 0
    }

    @JvmStatic
    fun getErrorOverlay(onDismiss: () -> Unit): NitroOverlayData = ViewUtils2.getErrorOverlayData(onDismiss)
}
