package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.View

/** Fades a video item's controls. */
interface ControlsAlphaHandler {
    fun onAlphaChanged(alpha: Float)
}

interface ControlsAlphaHelper : ControlsAlphaHandler {
    fun setAlpha(alpha: Float) = onAlphaChanged(alpha)
}

/** Fades the given control views together. */
class DefaultControlsAlphaHelper(private val views: List<View>) : ControlsAlphaHelper {
    override fun onAlphaChanged(alpha: Float) {
        views.forEach { it.alpha = alpha }
    }
}
