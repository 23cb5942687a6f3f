/*
 * Helpers for a bookmark-style toggle icon. setupToggleButton shows or hides the icon and draws it
 * from data.isSelected. On each tap it calls onToggleButtonClicked, which flips isSelected on the
 * given data object and reports it, and then redraws. The data is changed in place, so every other
 * holder of the same object sees the new state.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.animation.ObjectAnimator
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.setCircularBackground
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleButtonInteraction

object SnippetHelper {
    @JvmStatic
    fun onToggleButtonClicked(data: ToggleButtonData, interaction: ToggleButtonInteraction?, sourceId: String?) {
        // The flip happens before the interaction is called, so the callback sees the new state.
        data.isSelected = !data.isSelected
        // A null sourceId is passed on as an empty string.
        interaction?.onToggleInteracted(data, sourceId.orEmpty(), null)
    }

    /**
     * Shows the toggle's state on the icon (filled on its background colour when selected) and flips it on
     * a click; hidden without data.
     */
    @JvmStatic
    fun setupToggleButton(
        view: ZIconFontTextView?,
        data: ToggleButtonData?,
        interaction: ToggleButtonInteraction?,
        bgColor: Int,
        iconColor: Int,
        shouldAnimate: Boolean = false
    ) {
        // A null view ends the call without changing anything.
        view ?: return
        if (data == null) {
            view.visibility = android.view.View.GONE
            return
        }
        view.visibility = android.view.View.VISIBLE
        // render is a local function, so the click handler can redraw from the same data after
        // each flip.
        fun render() {
            view.setText(if (data.isSelected) R.string.icon_font_bookmark_filled else R.string.icon_font_bookmark)
            view.setTextColor(iconColor)
            setCircularBackground(if (data.isSelected) bgColor else android.graphics.Color.TRANSPARENT, view, null, null)
        }
        render()
        view.setOnClickListener {
            onToggleButtonClicked(data, interaction, data.uniqueId)
            render()
            // When enabled, the icon is squeezed horizontally to 80% and springs back over 200 ms;
            // its height is not animated.
            if (shouldAnimate) ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f).setDuration(200).start()
        }
    }
}
