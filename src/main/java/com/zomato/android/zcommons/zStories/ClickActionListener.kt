/*
 * Sends a view click to one of several targets chosen by actionType. Each branch casts target to
 * the type it expects, so a target of another type throws ClassCastException. Branch 0 tracks the
 * tap and closes the stories activity. Branches 1 to 5 and the fallback pass the click on to the
 * cast view's data or interaction.
 */
package com.zomato.android.zcommons.zStories

import android.view.KeyEvent
import android.view.View
import androidx.compose.foundation.text.y
import com.application.zomato.gooutandroid.init.atomic.AtomicProviderImpl
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubbleView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.data.dates.DatePickerType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.ZV3ImageTextSnippetType26
import com.zomato.ui.lib.organisms.snippets.textsnippet.type21.ZTextSnippetType21

class ClickActionListener(val target: KeyEvent.Callback, val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            // The tap is tracked only when the current page holds a ZStoryFragmentType4 and y.a is
            // non-null. The activity finishes in every case, even when tracking is skipped or
            // currentItem is null.
            0 -> {
                val activity = target as ZStoriesActivity
                activity.viewPager2?.currentItem?.let {
                    // The reported var4 is one less than the pager index, so currentItem 3 sends
                    // 2.
                    val position = it - 1
                    val parentFragment = activity.getCurrentPageFragment() as? ZStoriesParentFragment
                    if (parentFragment != null) {
                        val storyFragment = parentFragment.childFragment as? ZStoryFragmentType4
                        if (storyFragment != null && y.a != null) {
                            AtomicProviderImpl.performTrackingEvent(
                                BaseTrackingData.fromTrackingDataList(storyFragment.trackingData?.trackingDataList),
                                "tap4",
                                mapOf("var4" to position)
                            )
                        }
                    }
                }
                activity.finish()
            }
            1 -> {
                (target as ZiaImageChatBubbleView).apply {
                    // The bubble is marked for download and rebound before the interaction is
                    // told, so the view shows the new state first. Both steps are skipped when
                    // bubbleData is null.
                    bubbleData?.let {
                        it.shouldDownload = true
                        bindData(it)
                    }
                    bubbleData?.let {
                        interaction?.onDownloadClicked(it)
                    }
                }
            }
            2 -> {
                (target as DatePickerType1View).apply {
                    datePickerData?.dateInfoData?.let { dateInfoList ->
                        ListUtils.getSafely(1, dateInfoList)?.let {
                            it.dateButton?.apply {
                                // The button action runs only when AtomicInitHolder.provider is
                                // set.
                                if (AtomicInitHolder.provider != null) {
                                    AtomicProviderImpl.performActionOnButtonClick(this)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                (target as InteractiveSnippetType6View).apply {
                    interaction?.onInteractiveSnippetType6ItemClicked(containerChildItem?.clickAction, snippetData)
                }
            }
            4 -> {
                (target as ZV2ImageTextSnippetType14).apply {
                    interaction?.onImageTextType14V2RightActionClick(currentData)
                }
            }
            5 -> {
                (target as ZV3ImageTextSnippetType26).apply {
                    // The overlay action depends on a provider being set, but the add-icon
                    // callback below fires either way.
                    if (AtomicInitHolder.provider != null) {
                        AtomicProviderImpl.performActionOnButtonClick(currentData?.overlayContainer)
                    }
                    interaction?.onV3ImageTextType26AddIconClick(currentData?.overlayContainer?.clickAction)
                }
            }
            else -> {
                (target as ZTextSnippetType21).apply {
                    // Every actionType other than 0 to 5 lands here, including negative values.
                    interaction?.onTextSnippetType21Clicked(currentData?.clickAction)
                }
            }
        }
    }
}
