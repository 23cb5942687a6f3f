package com.zomato.android.zcommons.utils

import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.BaseGsonParser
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

    /** Resolves an action that may be absent, for a screen that may be gone; nothing runs then. */
    @JvmStatic
    fun resolveAction(
        actionSource: String?,
        actionItemData: ActionItemData?,
        context: Context?,
        view: View?,
        listener: ResolveListener?,
        flowType: FLOW_TYPE
    ) {
        resolve(actionSource, actionItemData ?: return, view, listener, context ?: return, flowType)
    }

    /** A post body's JSON object as a map; empty when there is none or it doesn't parse. */
    @JvmStatic
    fun getPostBodyMap(postBody: String?, tag: String?): Map<String, Any?> =
        postBody?.let { runCatching { BaseGsonParser.getGson(tag).fromJson<Map<String, Any?>>(it, object : TypeToken<Map<String, Any?>>() {}.type) }.getOrNull() }.orEmpty()
}
