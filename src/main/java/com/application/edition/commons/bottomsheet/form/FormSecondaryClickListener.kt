/*
 * Handles secondary clicks with the same dispatch as FormClickListener: an integer actionType
 * chosen at construction selects a cast of the untyped target and the callback to invoke. The
 * cases cover secondary form buttons, collapsible toggling, OTP button actions, story tap
 * tracking, chat audio input and several snippet buttons. A target whose type does not match its
 * actionType throws ClassCastException when clicked. Every actionType other than 0 to 9 is treated
 * as a TipsSnippetType3 suffix icon click. Apart from the collapsible case, which flips isExpanded
 * on its data, state is only read here and handed to listeners or resolvers.
 */
package com.application.edition.commons.bottomsheet.form

import android.view.View
import androidx.compose.foundation.text.y
import com.application.zomato.eduikit.collapsibleView.EdCollapsibleView
import com.application.zomato.eduikit.railsnippet.type2.EdRailSnippetType2VH
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.OtpBottomSheetListener
import com.zomato.android.zcommons.utils.ActionResolver
import com.zomato.android.zcommons.zStories.ZStoryFragmentType8
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviders.AtomicUiProviders
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.filters.type5.FiltersType5VH
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ImageTextType47VH
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextType34BottomContainerItemView
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3

class FormSecondaryClickListener(val target: Any?, val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val atomicInitConfig = AtomicInitConfig
        when(actionType) {
            0 -> {
                with(target as GenericFormBottomSheet) {
                    // Reads the secondary button's current data at click time; with a null
                    // binding, handleAction gets a null loader button.
                    val dataObj = viewModel.secondaryButtonData.value
                    dataObj?.clickAction?.let {
                        val buttonWithLoader = binding?.secondaryButton
                        handleAction(it, buttonWithLoader)
                    }
                }
            }
            1 -> {
                (target as EdCollapsibleView).apply {
                    // The listener is notified before the flip, so it sees collapsibleData with
                    // its previous isExpanded value.
                    listener?.onExpandChanged(collapsibleData)
                    collapsibleData?.apply {
                        val previousFState = isExpanded
                        // Null counts as collapsed: null or false becomes true, and true becomes
                        // false.
                        isExpanded = previousFState != true
                    }
                    // Called after the flip so the view redraws from the new isExpanded value.
                    updateState()
                }
            }
            2 -> {
                val target: EdRailSnippetType2VH = target as EdRailSnippetType2VH
                // The listener is only read; no callback is made
                target.listener
            }
            3 -> {
                val bottomSheet = (target as BaseOTPBottomSheet)
                val timeRemaining = bottomSheet.viewModel.timer.value
                // The button acts only when the timer value is exactly -1L; any other value,
                // including null, ignores the click.
                if (timeRemaining == -1L) {
                    // Tracking here depends on AtomicInitHolder.config rather than on y.a as in
                    // branch 6.
                    if (AtomicInitHolder.config != null) {
                        AtomicUiProviders.trackButtonClick(
                            atomicInitConfig,
                            bottomSheet.otpData?.otpSnippetData?.otpButtonData
                        )
                    }
                    bottomSheet.otpData?.otpSnippetData?.otpButtonData?.clickAction?.let {
                        // Leaves onClick entirely when the bottom sheet has no context, so the
                        // action is not resolved.
                        val parentContext = bottomSheet.context ?: return
                        // The action is resolved with the sheet's actionSource and a new
                        // OtpBottomSheetListener wrapping the same sheet.
                        ActionResolver.resolve(
                            bottomSheet.actionSource,
                            it,
                            null,
                            OtpBottomSheetListener(bottomSheet),
                            parentContext,
                            FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
            4 -> {
                (target as ZStoryFragmentType8).let { storyFragment ->
                    val callbacks = storyFragment.callbacks
                    // The tap is tracked only when callbacks are set.
                    if (callbacks != null) {
                        callbacks.trackStoryTap(storyFragment.trackingData)
                    }
                }
            }
            5 -> {
                val audioInputBottomSheetChatSDKFragment = (target as AudioInputBottomSheetChatSDKFragment)
                val handler = audioInputBottomSheetChatSDKFragment.interactionHandler
                handler?.onInteractionClicked()
            }
            6 -> {
                // The same pattern as FormClickListener's branch 6, but for the accordion's right
                // button.
                val accordionSnippetType8View = (target as AccordionSnippetType8View)
                if (y.a != null) {
                    AtomicUiProviders.trackButtonClick(
                        atomicInitConfig,
                        accordionSnippetType8View.accordionData?.rightButton
                    )
                }
                val listener = accordionSnippetType8View.listener
                if (listener != null) {
                    listener.onAccordion8RightButtonClicked(accordionSnippetType8View.accordionData?.rightButton?.clickAction)
                }
            }
            7 -> {
                val filter = (target as FiltersType5VH)
                filter.refresh()
            }
            8 -> {
                val imageText = (target as ImageTextType47VH)
                // Re-dispatches to the button's own click listener, so tapping here acts like
                // pressing the button; it does nothing if the button has no listener.
                imageText.button.callOnClick()
            }
            9 -> {
                val imageText = (target as V3ImageTextType34BottomContainerItemView)
                val itemData = imageText.itemData
                // The whole branch, including the animation, is skipped when the item has no
                // clickAction.
                if (itemData?.clickAction != null) {
                    val listener = imageText.listener
                    if (listener != null) {
                        // Passes the item, its parentSnippetId and this view, so the receiver can
                        // tell which item in which snippet was tapped.
                        listener.onV3ImageTextSnippetType34BottomContainerItemClicked(
                            imageText.itemData, imageText.itemData?.parentSnippetId, imageText)
                    }
                    val itemData1 = imageText.itemData
                    val animationUrl = itemData1?.topContainerData?.animationData?.url

                    // A null or empty animation url cancels the animation view; any non-empty url
                    // plays it.
                    if (animationUrl.isNullOrEmpty()) {
                        val animationView = imageText.animationView
                        if (animationView != null) {
                            animationView.cancelAnimation()
                        }
                    } else {
                        val zAnimation = imageText.animationView
                        if (zAnimation != null) {
                            zAnimation.playAnimation()
                        }
                    }
                }
            }
            else -> {
                // Default branch for every other actionType; it forwards the suffix icon's
                // clickAction, which may be null.
                val tipsType3 = (target as TipsSnippetType3)
                val listener = tipsType3.listener
                if (listener != null) {
                    listener.onTipsSnippetType3SuffixIconClicked(
                        tipsType3.data?.topContainerData?.titleData?.suffixIcon?.clickAction)
                }
            }
        }
    }
}
