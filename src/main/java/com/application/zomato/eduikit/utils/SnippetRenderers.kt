package com.application.zomato.eduikit.utils

import androidx.lifecycle.LifecycleOwner
import com.application.edition.commons.base.BaseSnippetInteraction
import com.application.zomato.eduikit.searchbarsnippet.type1.EdSearchBarSnippetType1
import com.application.zomato.eduikit.searchbarsnippet.type1.EdSearchBarSnippetType1ViewRenderer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19VR

@JvmOverloads
fun createViewRenderers(
    interaction: BaseSnippetInteraction,
    extraRenderers: List<ViewRenderer> = emptyList(),
    lifecycleOwner: LifecycleOwner? = null
): List<ViewRenderer> = listOf<ViewRenderer>(
    ZV2ImageTextSnippetType19VR(interaction),
    EdSearchBarSnippetType1ViewRenderer(SearchBarSnippetInteraction(interaction))
) + extraRenderers

fun getSnippetRenderers(interaction: BaseSnippetInteraction): List<ViewRenderer> = createViewRenderers(interaction)

/** A search bar snippet's taps and button run their actions through the screen's interaction. */
class SearchBarSnippetInteraction(private val interaction: BaseSnippetInteraction) : EdSearchBarSnippetType1.Interaction {
    override fun onSearchTextChanged(text: String) {}

    override fun onClickAction(action: ActionItemData?) = interaction.handleAction(action)

    override fun onActionItemSelected(actionItem: ActionItemData?, buttonData: String?) = interaction.handleAction(actionItem)

    override fun onSearchSubmitted() {}
}
