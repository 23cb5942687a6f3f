/*
 * Handles a click by switch code. Code 0 treats the action as IconData, tracks it and runs its
 * click action through a ResPageV2Fragment. Any other code treats it as image-text snippet data,
 * tracks its right button and reports the click to the snippet view's interaction. Types are
 * checked only by casts at click time.
 */
package com.zomato.dining.resPageV2

import android.view.View
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10

class SnippetClickListener(
    val switch: Int,
    private val action: BaseTrackingData,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        val atomicInitConfig = AtomicInitConfig
        when (switch) {
            0 -> {
                // This bare cast smart-casts action to IconData for the rest of the branch, so
                // clickAction resolves.
                action as IconData
                (target as ResPageV2Fragment).apply {
                    if (androidx.compose.foundation.text.y.a != null) {
                        AtomicProviders.trackClick(atomicInitConfig, action)
                    }
                    handleAction(action.clickAction, activity, null, null)
                }
            }
            else -> {
                with(target as ZV2ImageTextSnippetType10) {
                    val data = action as V2ImageTextSnippetDataType10
                    if (androidx.compose.foundation.text.y.a != null) {
                        AtomicProviders.trackClick(atomicInitConfig, data.rightButton)
                    }
                    interaction?.onImageTextType7V10ActionClick(data)
                }
            }

        }
    }
}
