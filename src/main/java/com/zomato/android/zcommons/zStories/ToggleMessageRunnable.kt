package com.zomato.android.zcommons.zStories

import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getColorFromData

/**
 * Slides the toggle's message in from the left (from the fragment's initial translation) over the swipe
 * animation duration, with the stripe beside it in the message's colour.
 */
class ToggleMessageRunnable(
    val fragment: ZStoryFragmentType4,
    val messageView: View,
    val colorData: ColorData?,
    val type: Int
) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        messageView.context.getColorFromData(colorData)?.let { binding.dummyStripe.setBackgroundColor(it) }
        binding.dummyStripe.visibility = View.VISIBLE
        messageView.visibility = View.VISIBLE
        messageView.translationX = fragment.initialTranslation
        messageView.animate().translationX(0f).setDuration(fragment.swipeAnimationDuration).start()
    }
}
