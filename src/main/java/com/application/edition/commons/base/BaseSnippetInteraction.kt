/*
 * Resolves the host activity from a weak reference that may point at an activity or a fragment. It
 * routes snippet click actions through handleAction to the app-wide communicator, and each click
 * callback here forwards to handleAction.
 */
package com.application.edition.commons.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import java.lang.ref.WeakReference

open class BaseSnippetInteraction(val reference: WeakReference<out Any?>?) : ZV2ImageTextSnippetType19.Interaction {

    val activity: FragmentActivity?
        get() = when (val owner = reference?.get()) {
            is FragmentActivity -> owner
            is Fragment -> owner.activity
            else -> null
        }

    open fun handleAction(actionItemData: ActionItemData?) {
        val activity = activity ?: return
        // Drops the action when there is nothing to act on or when the activity is finishing or
        // destroyed.
        if (actionItemData == null || activity.isFinishing || activity.isDestroyed) return
        AppContextHolder.communicator.handleClickAction(activity, actionItemData)
    }

    open fun onActionClicked(data: ActionItemData?) = handleAction(data)

    override fun onZV2ImageTextSnippetType19Clicked(clickAction: ActionItemData?, data: V2ImageTextSnippetDataType19?) = handleAction(clickAction)

    override fun onZV2ImageTextSnippetType19ImageClicked(clickAction: ActionItemData?, data: V2ImageTextSnippetDataType19?) = handleAction(clickAction)
}
