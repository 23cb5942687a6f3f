/*
 * Dispatches a view click to one of five behaviours picked by kind, casting target and payload to
 * the types that branch expects. Each branch reads a listener or state from its target and hands
 * the payload on, so a mismatched kind and argument pair throws a ClassCastException only when the
 * view is clicked.
 */
package com.zomato.android.zcommons.faq.views

import android.content.Context
import android.view.View
import androidx.compose.foundation.text.y
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import com.zomato.dining.zomatoLive.ZLiveEventDescriptionFragment
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.lib.organisms.snippets.textsnippet.RightIconClickCallback
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3

class FaqClickListener(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val toolbar = target as GenericFaqToolbar
                // The cast only asserts the payload type, and a payload that is not ButtonData
                // throws.
                payload as ButtonData
                // The toolbar's listener is only read; no callback is made.
                toolbar.interaction
            }
            1 -> {
                val snippet = target as ImageBubbleSnippet
                val clickedData = payload as ImageBubbleDataInterface
                // When the bubble has data, it is flagged for download and redrawn before the
                // click listener is told.
                snippet.imageBubbleData?.let {
                    it.shouldDownload = true
                    snippet.updateImageBubble(it)
                }
                snippet.interaction?.onImageBubbleClick(clickedData)
            }
            2 -> {
                val fragment = target as ZLiveEventDescriptionFragment
                val buttonData = payload as ButtonData
                val binding = fragment.binding
                // Nothing runs if the fragment has no binding or its root view has no context.
                if (binding != null) {
                    val context: Context? = binding.rootView.context
                    if (context != null) {
                        y.a?.handleClickAction(context, buttonData.clickAction)
                        // Secondary click actions follow the primary one, in list order, with the
                        // same context.
                        buttonData.secondaryClickActions?.forEach { action ->
                            y.a?.handleClickAction(context, action)
                        }
                    }
                }
            }
            3 -> {
                val layout = target as TagInputLayout
                val tag = payload as ReviewTagItemData
                // A null tag listener turns the click into a no-op.
                layout.tagClickListener?.onTagClicked(tag)
            }
            else -> {
                val icon = target as IconData
                val snippet = payload as TextSnippetType3
                // Tracking is skipped when the icon disables it or y.a is null, and the right-icon
                // callback below runs either way.
                if (!icon.disableClickTracking() && y.a != null) {
                    AtomicProviders.Defaults.trackClick(AtomicInitConfig.instance, icon, null, 14)
                }
                snippet.interaction?.onTextSnippetType3RightIconClick(icon.clickAction, RightIconClickCallback(snippet))
            }
        }
    }
}
