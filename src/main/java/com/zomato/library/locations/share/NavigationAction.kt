/*
 * Opens the deeplink URL of an action item inside this app only, adding any extras; null data, an
 * action that isn't a DeeplinkActionData, or a null URL does nothing.
 */
package com.zomato.library.locations.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

object NavigationAction {
    fun actionWithActionItemData(context: Context, data: ActionItemData?, extras: Bundle?) {
        val url = (data?.actionData as? DeeplinkActionData)?.url ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName).apply {
            extras?.let { putExtras(it) }
        })
    }
}
