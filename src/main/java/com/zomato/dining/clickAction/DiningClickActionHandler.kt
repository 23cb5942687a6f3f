/*
 * Routes a dining click action: it drops actions with no data or no live activity, posts
 * restaurant-page refreshes on EventBus, and passes everything else to the app communicator.
 */
package com.zomato.dining.clickAction

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.android.zcommons.refreshAction.data.RefreshResPageV2ActionData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.dining.commons.actions.data.DiningActionEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

object DiningClickActionHandler {

    fun handleClickAction(actionItemData: ActionItemData?, activity: FragmentActivity?) {
        // A finishing or destroyed activity is ignored, so no screen opens from it.
        if (actionItemData == null || activity == null || activity.isFinishing || activity.isDestroyed) return
        // A restaurant page's refresh goes to the open page.
        (actionItemData.actionData as? RefreshResPageV2ActionData)?.let { return EventBus.post(BusEvent(DiningActionEvent, it)) }
        AppContextHolder.communicator.handleClickAction(activity, actionItemData)
    }
}
