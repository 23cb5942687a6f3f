package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

object ViewUtils2 {

    @JvmStatic
    fun getLoadingOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS
    }

    @JvmStatic
    fun getErrorOverlayData(onDismiss: () -> Unit): NitroOverlayData = ActionOverlayData(onDismiss).apply {
        overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
    }

    @JvmStatic
    fun getHiddenOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = NitroOverlayData.OVERLAY_TYPE_NONE
    }

    class ActionOverlayData(private val action: () -> Unit) : NitroOverlayData(), BaseNitroOverlay.RetryListener {
        override fun onRetry() = action()
    }
}
