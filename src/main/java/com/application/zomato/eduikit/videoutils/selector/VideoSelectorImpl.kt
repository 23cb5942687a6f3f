package com.application.zomato.eduikit.videoutils.selector

import android.graphics.Rect
import com.application.zomato.eduikit.videoutils.Playable

/**
 * Picks the one playable that shows the largest part of itself on screen, if at least half of it
 * is visible.
 */
class VideoSelectorImpl(private val minVisibleFraction: Float = 0.5f) {

    fun select(playables: List<Playable>): List<Playable> {
        val rect = Rect()
        return playables.map { playable ->
            val view = playable.viewForArea
            val area = (view?.width ?: 0) * (view?.height ?: 0)
            val visible = if (view != null && area > 0 && view.isShown && view.getGlobalVisibleRect(rect)) rect.width() * rect.height() else 0
            playable to if (area > 0) visible.toFloat() / area else 0f
        }.filter { it.second >= minVisibleFraction }.maxByOrNull { it.second }?.let { listOf(it.first) } ?: emptyList()
    }
}
