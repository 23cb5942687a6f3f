package com.zomato.dining.commons

import com.application.zomato.eduikit.utils.createViewRenderers
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

object DiningRvRenderers {

    /**
     * The dining snippets' renderers with the page's own before and after them.
     */
    fun getRenderers(
        interaction: DiningSnippetInteraction,
        prependedRenderers: List<Any>? = null,
        appendedRenderers: List<Any>? = null
    ): List<ViewRenderer> =
        prependedRenderers.orEmpty().filterIsInstance<ViewRenderer>() +
            createViewRenderers(interaction, appendedRenderers.orEmpty().filterIsInstance<ViewRenderer>())
}
