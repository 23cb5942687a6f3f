package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The page's own handling of the interactions that its host hands on; this page holds no inner
 * fragment, and its actions have no handler of their own.
 */
class RestaurantActivityInteractionImpl {

    fun getCurrentFragment(): Fragment? = null

    fun refreshContent() {
    }

    fun refreshInteraction() {
    }

    fun onRatingInfoClicked(actionItemData: ActionItemData) {
    }

    fun onActionClicked(actionItemData: ActionItemData) {
    }
}
