package com.zomato.dining.commons

import com.application.edition.commons.base.BaseSnippetInteraction
import com.application.zomato.eduikit.utils.createViewRenderers
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * The dining snippets' renderers; every click action they raise goes to clickHandler.
 */
fun getViewRenderers(clickHandler: (ActionItemData?) -> Unit): List<ViewRenderer> =
    createViewRenderers(object : BaseSnippetInteraction(null) {
        override fun handleAction(actionItemData: ActionItemData?) = clickHandler(actionItemData)
    })
