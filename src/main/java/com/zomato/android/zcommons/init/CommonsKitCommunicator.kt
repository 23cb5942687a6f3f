/*
 * Declares the host-app hooks the commons kit calls, each with a default, so an implementer
 * overrides only what it needs. Click and refresh calls all funnel into handleAction, which turns
 * a deeplink action into a FragmentHost deeplink carrying its shimmer type. Logging, error
 * reporting and image urls have pass-through defaults.
 */
package com.zomato.android.zcommons.init

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.application.edition.commons.base.FragmentHost
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.zomato.gooutandroid.init.atomic.AtomicHost
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.snippets.SnippetResponseData

interface CommonsKitCommunicator : AtomicHost {

    fun onToggleButtonInteracted(listener: Any?) = Unit

    fun sendEvent(eventType: UI_EVENT_TYPE, uiType: UI_TYPE, pageName: String?) {
        // The default only writes a debug line under the CommonsKit tag.
        Log.d("CommonsKit", "$uiType $pageName $eventType")
    }

    fun handleAction(context: Context, actionItemData: ActionItemData?) {
        val deeplink = actionItemData?.actionData as? DeeplinkData
        // A DeeplinkActionData is used as it is; a DeeplinkData has its url and shimmer_type
        // copied into a new one. Any other action type, or a null item, returns without opening
        // anything.
        val actionData = actionItemData?.actionData as? DeeplinkActionData ?: deeplink?.let { DeeplinkActionData(url = it.url, shimmerType = it.shimmer_type) } ?: return
        val bundle = Bundle()
        bundle.putString("shimmerType", actionData.shimmerType)
        FragmentHost.openDeeplink(context, actionData.url, bundle)
    }

    fun handleClickAction(context: Context, actionItemData: ActionItemData?) = handleAction(context, actionItemData)

    /**
     * In the default, the flow type plays no part.
     */
    fun handleClickAction(actionItemData: ActionItemData?, context: Context, flowType: FLOW_TYPE) = handleClickAction(context, actionItemData)

    /**
     * The default returns the url untouched and ignores the dimension.
     */
    fun getResizedImageUrl(url: String?, dimension: SimpleImageDimension): String? = url

    fun reportError(throwable: Throwable) = CrashLogger.log(throwable)

    // Pages refresh through the app's "refresh_pages" click action; callback runs once it is handed on.
    fun handleRefreshPages(actionItemData: ActionItemData?, callback: Runnable?) {
        // Uses ResourceUtils.context, so ResourceUtils must be initialised before any refresh.
        actionItemData?.let { handleClickAction(ResourceUtils.context, it) }
        // Runs even when actionItemData is null, so the caller's follow-up does not depend on the
        // action.
        callback?.run()
    }

    /**
     * Same as handleRefreshPages.
     */
    fun handleRefreshPagesAction(actionItemData: ActionItemData?, callback: Runnable?) = handleRefreshPages(actionItemData, callback)

    // Uploaded photos are the review photo-upload manager's, which this app doesn't carry.
    fun handlePhotoUploadResult(context: Context, items: List<SnippetResponseData>?, interaction: Any?) = Unit
}
