package com.zomato.android.zcommons.utils

import android.content.Context
import android.view.View
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

object ActionResolver {

    interface ResolveListener {
        fun onActionResolved(actionItemData: ActionItemData)
    }

    @JvmStatic
    fun resolve(
        actionSource: String?,
        actionItemData: ActionItemData,
        view: View?,
        listener: ResolveListener?,
        context: Context,
        flowType: FLOW_TYPE
    ) {
        AppContextHolder.communicator.handleClickAction(context, actionItemData)
        listener?.onActionResolved(actionItemData)
    }
}
