package com.zomato.dining.clickAction

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

object DiningClickActionHandler {

    fun handleClickAction(actionItemData: ActionItemData?, activity: FragmentActivity?) {
        if (actionItemData == null || activity == null || activity.isFinishing || activity.isDestroyed) return
        AppContextHolder.communicator.handleClickAction(activity, actionItemData)
    }
}
