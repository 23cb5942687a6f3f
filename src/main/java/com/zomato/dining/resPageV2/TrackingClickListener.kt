/*
 * Handles a click by switch code. Code 0 treats the action as CustomTagData, runs its click action
 * through a ResPageV2Fragment and then tracks it. Any other code forwards the action as image-text
 * snippet data to the snippet view's interaction, with no tracking.
 */
package com.zomato.dining.resPageV2

import android.view.View
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.android.zcommons.sneakpeek.CustomTagData
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10

class TrackingClickListener(
    val switch: Int,
    private val action: BaseTrackingData,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        val atomicInitConfig = AtomicInitConfig
        when (switch) {
            0 -> {
                // Bare cast that smart-casts action so clickAction is readable; a different type
                // throws ClassCastException.
                action as CustomTagData
                (target as ResPageV2Fragment).apply {
                    handleAction(action.clickAction, activity, null, null)
                    if (androidx.compose.foundation.text.y.a != null) {
                        AtomicProviders.trackClick(atomicInitConfig, action)
                    }
                }
            }
            else -> {
                (target as ZV2ImageTextSnippetType10).apply {
                    // Nothing happens when interaction is null.
                    interaction?.onImageTextType7V10ActionClick(action as V2ImageTextSnippetDataType10)
                }
            }
        }
    }
}
