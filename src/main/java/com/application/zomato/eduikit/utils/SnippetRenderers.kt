/*
 * Builds the list of view renderers a snippet list uses. The renderers share one screen-level
 * BaseSnippetInteraction, which is wrapped in adapters so each snippet type's own listener
 * interface ends in interaction.handleAction. SearchBarSnippetInteraction and
 * SnippetActionInteraction are those adapters. createViewRenderers puts its fixed renderers first
 * and appends any extras, and getSnippetRenderers is that call with no extras.
 */
package com.application.zomato.eduikit.utils

import androidx.lifecycle.LifecycleOwner
import com.application.edition.commons.base.ActivityReference
import com.application.edition.commons.base.BaseSnippetInteraction
import com.application.zomato.eduikit.container.type1.ContainerSnippetType1
import com.application.zomato.eduikit.imagetext.type24.ImageTextSnippetType24VR
import com.application.zomato.eduikit.imagetext.type24.ImageTextSnippetType24View
import com.application.zomato.eduikit.mediasnippet.base.BaseMediaItemVR
import com.application.zomato.eduikit.navigation.type3.NavigationHeaderSnippetType3VR
import com.application.zomato.eduikit.navigation.type3.NavigationHeaderSnippetType3View
import com.application.zomato.eduikit.searchbarsnippet.type1.EdSearchBarSnippetType1
import com.application.zomato.eduikit.searchbarsnippet.type1.EdSearchBarSnippetType1ViewRenderer
import com.application.zomato.eduikit.youtubesnippet.type1.YouTubeSnippetType1VR
import com.application.zomato.eduikit.youtubesnippet.type2.YouTubeSnippetType2VR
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
    EdSearchBarSnippetType1ViewRenderer(SearchBarSnippetInteraction(interaction)),
    NavigationHeaderSnippetType3VR(SnippetActionInteraction(interaction)),
    ImageTextSnippetType24VR(SnippetActionInteraction(interaction)),
    YouTubeSnippetType1VR(interaction as? ActivityReference ?: object : ActivityReference(interaction.reference) {
        override fun handleClickAction(actionItemData: ActionItemData?) = interaction.handleAction(actionItemData)
    }),
    YouTubeSnippetType2VR(SnippetActionInteraction(interaction)),
    BaseMediaItemVR()
) + extraRenderers

fun getSnippetRenderers(interaction: BaseSnippetInteraction): List<ViewRenderer> = createViewRenderers(interaction)

/** A search bar snippet's taps and button run their actions through the screen's interaction. */
class SearchBarSnippetInteraction(private val interaction: BaseSnippetInteraction) : EdSearchBarSnippetType1.Interaction {
    // Text changes and submits are not forwarded; only taps and button actions reach the
    // interaction.
    override fun onSearchTextChanged(text: String) {}

    override fun onClickAction(action: ActionItemData?) = interaction.handleAction(action)

    // buttonData is not passed on; only the action item goes to handleAction, and a null item is
    // passed on as null.
    override fun onActionItemSelected(actionItem: ActionItemData?, buttonData: String?) = interaction.handleAction(actionItem)

    override fun onSearchSubmitted() {}
}

/** A header icon's, a dated card's and a video card's buttons run their actions through the screen's interaction. */
class SnippetActionInteraction(private val interaction: BaseSnippetInteraction) : NavigationHeaderSnippetType3View.InteractionListener,
    ImageTextSnippetType24View.ButtonInteraction, ContainerSnippetType1.Interaction {
    /**
     * Each callback here hands its action, null included, straight to handleAction, so header
     * icons, card buttons and container buttons all resolve through the same screen handler.
     */
    override fun onItemClicked(item: ActionItemData?) = interaction.handleAction(item)

    override fun onBottomButtonClick(data: ActionItemData?) = interaction.handleAction(data)

    override fun onBottomContainerAction(data: ActionItemData?) = interaction.handleAction(data)

    override fun onRightButtonClicked(action: ActionItemData?) = interaction.handleAction(action)

    override fun onRightBottomButtonClicked(action: ActionItemData?) = interaction.handleAction(action)
}
