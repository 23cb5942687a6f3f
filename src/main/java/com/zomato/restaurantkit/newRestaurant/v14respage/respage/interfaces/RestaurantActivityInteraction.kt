/*
 * Callbacks a restaurant page host gives its fragments and rows: the current fragment, the
 * restaurant id (which may be null) and the navigator, refresh calls, and handlers for action
 * items, tooltips, review search and the bottom button.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface RestaurantActivityInteraction {
    fun getCurrentFragment(): Fragment?
    fun getResId(): Int?
    fun getNavigator(): RestaurantNavigator
    fun refreshContent()
    fun refreshInteraction()
    fun openReviewSearch(selectedTags: ArrayList<SearchableTag>)
    fun onRatingInfoClicked(actionItemData: ActionItemData)
    fun onActionClicked(actionItemData: ActionItemData)
    fun handleActionItem(actionItemData: ActionItemData)
    /**
     * anchorView is nullable, so implementations see tooltips that have no anchor.
     */
    fun showTooltip(tooltipData: TooltipActionData, duration: Int, anchorView: View?)
    fun updateBottomButton(list: List<UniversalRvData>, buttonData: ButtonData?)
}
