/*
 * Handles a click by switch code. Code 0 runs an ImageData's click action through a
 * ResPageV2Fragment and tracks it. Any other code works on a V3ImageTextSnippetType6View: it
 * tracks the view's current button, reports the click to its data listener and sets a click
 * animator on its button.
 */
package com.zomato.dining.resPageV2

import android.animation.AnimatorInflater
import android.view.View
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6View
import java.io.Serializable

class SwitchedClickListener(
    val target: Any,
    val pojo: Serializable,
    val switch: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val atomicInitConfig = AtomicInitConfig
        when (switch) {
            0 -> {
                (target as ResPageV2Fragment)
                (pojo as ImageData).apply {
                    target.handleAction(clickAction, target.activity, null, null)
                    if (androidx.compose.foundation.text.y.a != null) {
                        AtomicProviders.trackClick(atomicInitConfig, this)
                    }
                }
            }
            else -> {
                (target as V3ImageTextSnippetType6View).apply {
                    (pojo as ActionItemData).apply {
                        val buttonData = currentData?.buttonData
                        // Tracking needs a non-null button that allows click tracking and a
                        // non-null y.a; the listener is called either way.
                        if (buttonData != null && !buttonData.disableClickTracking() &&
                            androidx.compose.foundation.text.y.a != null
                        ) {
                            AtomicProviders.trackClick(atomicInitConfig, currentData?.buttonData)
                        }
                        dataListener?.onV3ImageTextSnippetType6ButtonClicked(
                            this,
                            currentData
                        )
                        // The animator is loaded and set on the button on every click, replacing
                        // whatever animator it had.
                        val animator = AnimatorInflater.loadStateListAnimator(
                            context,
                            R.animator.sushi_text_button_click_animator
                        )
                        button.stateListAnimator = animator
                    }
                }
            }
        }
    }
}
