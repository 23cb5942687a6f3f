package com.zomato.dining.commons

import com.application.zomato.eduikit.utils.createViewRenderers
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ZV2ImageTextSnippetType18VR

object DiningRvRenderers {

    /**
     * The dining snippets' renderers (the story snippet's among them) with the page's own before and after them.
     */
    fun getRenderers(
        interaction: DiningSnippetInteraction,
        prependedRenderers: List<Any>? = null,
        appendedRenderers: List<Any>? = null
    ): List<ViewRenderer> =
        prependedRenderers.orEmpty().filterIsInstance<ViewRenderer>() +
            createViewRenderers(interaction, listOf(ZV2ImageTextSnippetType18VR(interaction)) + appendedRenderers.orEmpty().filterIsInstance<ViewRenderer>())
}
