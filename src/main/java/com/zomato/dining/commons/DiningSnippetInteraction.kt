/*
 * A snippet interaction for dining lists in which both the generic handleAction and the
 * story-snippet click end in handleClickAction. That method hands the action and the base's
 * activity to DiningClickActionHandler, so overriding it changes both routes at once.
 */
package com.zomato.dining.commons

import androidx.fragment.app.FragmentActivity
import com.application.edition.commons.base.BaseSnippetInteraction
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ZV2ImageTextSnippetType18
import java.lang.ref.WeakReference

/**
 * Every click action of the dining snippets goes through handleClickAction.
 */
open class DiningSnippetInteraction(activity: FragmentActivity) : BaseSnippetInteraction(WeakReference(activity)),
    ZV2ImageTextSnippetType18.Interaction {

    /**
     * activity may be null, in which case the handler drops the action.
     */
    open fun handleClickAction(actionItemData: ActionItemData?) =
        DiningClickActionHandler.handleClickAction(actionItemData, activity)

    override fun handleAction(actionItemData: ActionItemData?) = handleClickAction(actionItemData)

    override fun onV2ImageTextSnippetType17Clicked(clickAction: ActionItemData?) = handleClickAction(clickAction)
}
