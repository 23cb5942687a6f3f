package com.zomato.android.zcommons.utils

import android.graphics.RectF
import android.view.View
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

object ViewUtils2 {

    @JvmStatic
    fun getViewRectF(view: View): RectF {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return RectF(location[0].toFloat(), location[1].toFloat(), (location[0] + view.width).toFloat(), (location[1] + view.height).toFloat())
    }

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
