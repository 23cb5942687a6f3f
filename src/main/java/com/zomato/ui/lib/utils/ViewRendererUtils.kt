package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldViewRenderer

object ViewRendererUtils {

    // The page's own renderers, then the form field renderer every form list shares.
    fun prepareItems(interaction: FormFieldViewRenderer.Interaction?, renderers: List<ViewRenderer>): List<ViewRenderer> =
        renderers + FormFieldViewRenderer(interaction)
}
