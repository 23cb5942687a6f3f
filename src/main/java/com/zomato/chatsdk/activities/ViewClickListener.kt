/*
 * Dispatches a view click to one of eleven behaviors, chosen by the integer kind given at
 * construction. Each branch casts the stored target to the matching activity, view holder, snippet
 * or tooltip reference. Most branches read the target's current data and pass it to the target's
 * interaction callback, skipping the call when the data they need or the interaction is null.
 * Others act locally: they request the current location, toggle audio playback, dismiss a tooltip,
 * toggle a checkbox or check a radio button.
 */
package com.zomato.chatsdk.activities

import android.view.View
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.chatsdk.chatcorekit.tracking.ChatCoreTracker as ChatCoreTracking
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.ZCheckboxType5Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.ZV2ImageTextSnippetType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ZV3ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetItemViewType8
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View

class ViewClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as ChatSdkShareLocationActivity
                // The tracking event fires on every tap, before the location request starts.
                ChatCoreTracking.trackEvent("LOCATION_MY_LOCATION_CLICKED")
                activity.requestCurrentLocation(true)
            }
            1 -> {
                val viewHolder = target as AudioItemVH
                // Playback toggles only once audio data is bound to the holder.
                if (viewHolder.audioData != null) {
                    viewHolder.audioPlayerViewModel?.togglePlayback()
                }
            }
            2 -> {
                // The tooltip is read from the reference holder at click time, so whatever tooltip
                // is stored there then gets dismissed, and a null element does nothing.
                val toolTip = target as Ref.ObjectRef<*>
                (toolTip.element as NitroTooltip?)?.dismiss()
            }
            3 -> {
                val snippet = target as ZCheckboxType5Snippet
                val clickActionData = snippet.currentData?.topContainerData?.checkBoxData?.clickActionData
                // An enabled checkbox that has its own click action toggles itself and returns, so
                // no interaction callback fires for that tap.
                if (clickActionData != null) {
                    val isDisabled = snippet.currentData?.topContainerData?.checkBoxData?.isDisabled == true
                    if (!isDisabled) {
                        snippet.checkBox.toggle()
                        return
                    }
                }
                // A disabled checkbox forwards the click instead of toggling
                val isDisabled = snippet.currentData?.topContainerData?.checkBoxData?.isDisabled == true
                if (isDisabled) {
                    val interaction = snippet.interaction
                    if (interaction != null) {
                        // The checkbox's own click action is preferred, with the container's click
                        // action as the fallback; the callback still runs, with null, if both are
                        // missing.
                        val data = snippet.currentData?.topContainerData?.checkBoxData?.clickActionData
                            ?: snippet.currentData?.topContainerData?.clickAction
                        interaction.onZCheckBoxType5Clicked(data)
                    }
                }
            }
            4 -> {
                val snippet = target as ZImageTextSnippetType33
                val data = snippet.currentData
                // The cross-button callback fires only when data is bound.
                if (data != null) {
                    snippet.interaction?.onImageTextSnippetType33CrossButtonClicked(data)
                }
            }
            5 -> {
                val snippet = target as ZV2ImageTextSnippetType60
                // Click tracking runs only while that static value is non-null; the interaction
                // callback below runs either way, even with null data.
                if (androidx.compose.foundation.text.y.a != null) {
                    AtomicInitConfig.trackClick(snippet.currentData)
                }
                snippet.interaction?.onV2ImageTextSnippetType60Clicked(snippet.currentData)
            }
            6 -> {
                val snippet = target as ZV3ImageTextSnippetType40
                // No callback fires when the snippet has no click action.
                if (snippet.currentData?.clickAction != null) {
                    snippet.interaction?.onV3ImageTextSnippetType40Click(snippet.currentData?.clickAction)
                }
            }
            7 -> {
                val tabItem = target as ZTabSnippetItemViewType8
                // A tap on an already selected tab does nothing; null data or a null selection
                // state counts as unselected.
                if (tabItem.currentData?.isSelected != true) {
                    tabItem.interaction?.onTabItemClicked(tabItem.currentData)
                }
            }
            8 -> {
                val snippet = target as ZVideoTextSnippetType2
                val interaction = snippet.interaction
                if (interaction != null) {
                    snippet.currentData?.trackingDataList
                    snippet.currentData?.cleverTapTrackingDataList
                    // When an interaction is set, the snippet callback fires before the button
                    // callback below.
                    interaction.onVideoTextSnippetType2Clicked()
                }
                // The button callback runs even when the button or its click action is missing,
                // and then receives null.
                snippet.interaction?.onButtonClicked(snippet.currentData?.button?.clickAction)
            }
            9 -> {
                val viewHolder = target as TitleVH
                val data = viewHolder.titleData
                // Title clicks are forwarded only when title data is bound.
                if (data != null) {
                    viewHolder.onTitleClicked(data)
                }
            }
            else -> {
                val snippet = target as PaymentSnippetType1View
                // With radio button data, a tap only checks the radio button; otherwise the
                // container click goes to the interaction with the current data, which may be
                // null.
                if (snippet.currentData?.radioButtonData != null) {
                    snippet.radioButton.isChecked = true
                } else {
                    snippet.interaction?.onPaymentSnippetType1ContainerClicked(snippet.currentData)
                }
            }
        }
    }
}
