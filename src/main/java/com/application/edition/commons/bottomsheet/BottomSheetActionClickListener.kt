/*
 * Routes a view click to one of several hosts, chosen by an integer clickType that is fixed when
 * the listener is built, so one listener class can serve many screens. The untyped target is cast
 * to the class that matches clickType. The click is then passed to that host's interaction
 * callback, view model or activity, so a target of the wrong type fails the cast when the click
 * happens. Values 0 to 7 each pick one host, and any other value falls through to the image-text
 * snippet branch.
 */
package com.application.edition.commons.bottomsheet

import android.view.View

import com.application.zomato.eduikit.billboardsnippets.type3.EdBillBoardSnippetViewType3
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResPageActionViewHolder
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.lib.organisms.snippets.accordion.type17.ZAccordionSnippetType17
import com.zomato.ui.lib.organisms.snippets.filters.FilterSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40

class BottomSheetActionClickListener(
    val target: Any,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                val fragment = target as GenericBottomSheet
                // Reads the LiveData value at click time, so a null button or a null clickAction
                // does nothing; the view handed along is the second button.
                val buttonData = fragment.getViewModel().button2Data.value
                buttonData?.let {
                    it.clickAction?.let { actionItemData ->
                        fragment.handleButtonClick(
                            actionItemData, fragment.binding.button2
                        )
                    }
                }
            }
            1 -> {
                val fragment = target as EdBillBoardSnippetViewType3
                fragment.interaction?.onBillBoardSnippetType3Click(fragment.currentData?.clickAction)
            }
            2 -> {
                val fragment = target as HomeListGenericHeaderFragment
                // Passes the click to the hosting activity's back handling, and does nothing when
                // the fragment has no activity.
                fragment.activity?.onBackPressed()
            }
            3 -> {
                val fragment = target as ZStoryFragmentType6
                fragment.callbacks?.onStoryButtonClicked(fragment.storyData)
            }
            4 -> {
                val it = target as ResPageActionViewHolder
                it.interaction.onActionButtonClicked()
            }
            5 -> {
                val fragment = target as ReviewDisplayFragment
                fragment.viewModel?.fetchReviews(false)
            }
            6 -> {
                val fragment = target as ZAccordionSnippetType17
                fragment.interaction?.onAccordionSnippetType17ButtonClick(fragment.currentData?.button)
            }
            7 -> {
                val fragment = target as FilterSnippetView
                fragment.onFilterClicked()
            }
            else -> {
                // Every clickType outside 0 to 7 lands here, and this branch forwards the bottom
                // container's second button together with its click action.
                val fragment = target as ZV2ImageTextSnippetType40
                fragment.interaction?.onZV2ImageTextSnippetType40ButtonClicked(
                    fragment.currentData?.bottomContainer?.button2Data?.clickAction,
                    fragment.currentData?.bottomContainer?.button2Data
                )
            }
        }
    }
}
