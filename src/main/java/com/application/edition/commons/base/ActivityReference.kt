package com.application.edition.commons.base

import androidx.compose.foundation.text.y
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.eduikit.imagetext.type6.EdImageTextSnippetDataType6
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

open class ActivityReference(val reference: WeakReference<out Any?>?) {

    val activity: FragmentActivity?
        get() = when (val owner = reference?.get()) {
            is Fragment -> owner.activity
            else -> owner as? FragmentActivity
        }

    open fun handleAction(actionItemData: ActionItemData?) {
        val context = activity ?: return
        val deeplink = actionItemData?.actionData as? DeeplinkData
        if (deeplink != null) {
            FragmentHost.openDeeplink(context, deeplink.url, null)
        } else {
            y.a?.handleAction(context, actionItemData)
        }
    }

    open fun handleClickAction(actionItemData: ActionItemData?) = handleAction(actionItemData)

    open fun onActionClicked(data: ActionItemData?) = handleAction(data)

    open fun onTextChanged(data: ActionItemData?, extraTrackingEventName: String?) = handleAction(data)

    open fun onImageTextSnippetClicked(data: ActionItemData?, item: EdImageTextSnippetDataType6?) = handleAction(data)

    open fun onRefresh() {}

    open fun onResetState() {}
}
