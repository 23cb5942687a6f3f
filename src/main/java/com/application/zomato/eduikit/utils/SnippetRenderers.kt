package com.application.zomato.eduikit.utils

import androidx.lifecycle.LifecycleOwner
import com.application.edition.commons.base.BaseSnippetInteraction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19VR

@JvmOverloads
fun createViewRenderers(
    interaction: BaseSnippetInteraction,
    extraRenderers: List<ViewRenderer> = emptyList(),
    lifecycleOwner: LifecycleOwner? = null
): List<ViewRenderer> = listOf<ViewRenderer>(ZV2ImageTextSnippetType19VR(interaction)) + extraRenderers

fun getSnippetRenderers(interaction: BaseSnippetInteraction): List<ViewRenderer> = createViewRenderers(interaction)
