/*
 * Holds a page id and a source key over a weak activity reference; handleActionItem forwards an
 * action item to the inherited handleAction.
 */
package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity
import com.application.edition.commons.base.ActivityReference
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

open class CommonsSnippetInteractionProvider(val pageId: String?, activity: FragmentActivity, val interactionSourceKey: String) :
    ActivityReference(WeakReference(activity)) {

    fun handleActionItem(actionItemData: ActionItemData?) = handleAction(actionItemData)
}
