/*
 * Routes a click to one of eleven kinds of target, chosen by the integer actionType given at
 * construction. Each branch casts the untyped target to the class that action expects and passes
 * the click on to that target's listener, interaction, handler or own method. The caller must pair
 * each actionType with a target of the matching type, or the cast throws ClassCastException when
 * the click happens. Any actionType outside 0 to 10 falls to the TipsSnippetType1VH branch. Most
 * branches read their click action from the target's data at click time and do nothing when that
 * data or listener is null.
 */
package com.application.edition.commons.bottomsheet.form

import android.view.View
import androidx.compose.foundation.text.y
import com.application.zomato.eduikit.railsnippet.type1.EdRailSnippetType1VH
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.quavaren.snippetregistrykt.protos.ToggleButtonState
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.reviewsFeed.review.display.listeners.ReviewPageInteraction
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.init.providers.AtomicProviders.AtomicUiProviders
import com.zomato.ui.atomiclib.snippets.V4RatingItemView
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.filters.type5.FiltersType5VH
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type23.ZV4ImageTextSnippetType23
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4VH
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardView
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1VH

class FormClickListener(val target: Any?, val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Read once per click and passed to the tracking calls in branches 6 and 9.
        val atomicInitConfig = AtomicInitConfig


        // actionType decides both the cast and the behaviour; for example 7 casts to
        // FiltersType5VH and calls refresh, while 42 lands in else and casts to
        // TipsSnippetType1VH.
        when(actionType) {
            0 -> {
                with(target as GenericFormBottomSheet) {
                    // The button data is read from the view model on each click, so updates made
                    // after this listener was attached still apply; a null binding passes a null
                    // loader button to handleAction.
                    val button = viewModel.primaryButtonData.value
                    button?.clickAction?.let {
                        val buttonWithLoader = binding?.primaryButton
                        handleAction(it, buttonWithLoader)
                    }
                }
            }
            1 -> {
                with(target as EdRailSnippetType1VH) {
                    val button = data?.toggleButtonData
                    if (button != null) {
                        val currentState = data?.toggleButtonData?.currentState
                        // Only the SELECTED state uses the selected action; any other state,
                        // including null, sends the unselected state's action.
                        if (currentState == ToggleButtonState.TOGGLE_BUTTON_STATE_SELECTED) {
                            listener?.onToggleAction(button.stateSelected?.clickAction)
                        } else {
                            listener?.onToggleAction(button.stateUnselected?.clickAction)
                        }
                    }
                }
            }
            2 -> {
                with(target as CartLocationVH) {
                    // The guard checks data, but both arguments come from cartLocationData and may
                    // still be null when passed on.
                    if (data != null) {
                        interaction?.onInfoContainerClicked(
                            cartLocationData?.infoSelectionContainer?.clickAction,
                            cartLocationData?.infoSelectionContainer?.nativeActionData
                        )
                    }
                }
            }
            3 -> {
                // The target must be a function with no arguments; anything else fails this cast.
                val onClick = target as ()-> Unit
                onClick.invoke()
            }
            4 -> {
                val reviewFragment = (target as ReviewDisplayFragment)
                val activity = reviewFragment.activity
                // Nothing happens unless the fragment's activity implements ReviewPageInteraction;
                // a null activity fails this check too.
                if (activity is ReviewPageInteraction) {
                    reviewFragment.viewModel?.searchableTags?.let {
                        (reviewFragment.activity as ReviewPageInteraction).onSearchableTagsChanged(
                            it
                        )
                    }
                }
            }
            5 -> {
                val v4RatingItemView = (target as V4RatingItemView)
                // Skipped when the data or its clickAction is null.
                v4RatingItemView.data?.clickAction?.let {
                    v4RatingItemView.listener?.onRatingClick(it)
                }
            }
            6 -> {
                val data = (target as AccordionSnippetType8View)
                // Tracking runs only when y.a is non-null, but the listener below is notified
                // either way.
                if (y.a != null) AtomicUiProviders.trackButtonClick(
                    atomicInitConfig,
                    data.accordionData?.bottomButton
                )
                val listener = data.listener
                if (listener != null) listener.onAccordion8BottomButtonClicked(data.accordionData?.bottomButton?.clickAction)
            }
            7 -> {
                val filter = (target as FiltersType5VH)
                filter.refresh()
            }
            8 -> {
                val filter = (target as ZV4ImageTextSnippetType23)
                val listener = filter.listener
                if (listener != null) {
                    listener.onV4ImageTextSnippetType23Clicked(filter.data?.clickAction)
                }
            }
            9 -> {
                val planWidgetVH = (target as PlanWidgetType4VH)
                // The same rule as branch 6: tracking depends on y.a, and the listener call does
                // not.
                if (y.a != null) {
                    AtomicUiProviders.trackButtonClick(
                        atomicInitConfig,
                        planWidgetVH.data?.bottomContainer?.rightButton
                    )
                }
                val listener = planWidgetVH.listener
                if (listener != null) {
                    listener.onBottomRightButtonClicked(planWidgetVH.data?.bottomContainer?.rightButton?.clickAction)
                }
            }
            10 -> {
                val scratchCard = (target as ScratchCardView)
                // Clears any view animation and stops the animator before hiding, so nothing keeps
                // animating once the card is gone.
                scratchCard.clearAnimation()
                scratchCard.animator.stop()
                // GONE also removes the card from layout, not just from view.
                scratchCard.setVisibility(View.GONE)
            }
            else -> {
                // Default branch for every other actionType.
                val resetClickData = (target as TipsSnippetType1VH)
                val listener = resetClickData.listener
                if (listener != null) {
                    listener.onTipsSnippetType1ResetClick(resetClickData.data?.rightButtonData)
                }
            }
        }
    }
}
