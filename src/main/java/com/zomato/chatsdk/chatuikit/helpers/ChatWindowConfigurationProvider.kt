/*
 * Spacing rules for the chat message list, given as lambdas to BaseSpacingConfigurationProvider.
 * Each lambda reads the adapter item at the position it is given and chooses a dimension by that
 * item's type. The edge lambdas also read neighbours through ActivityStateChecker.getItemOrNull.
 * The top-edge rule looks at the next index, while the bottom-edge and side rules look at the
 * previous index. ChatWindowData items get femto gaps and no side spacing, and typing bubbles get
 * no edge spacing. Items that carry corner radii or SpacingConfigurationHolder values get extra
 * room or their own side insets.
 */
package com.zomato.chatsdk.chatuikit.helpers

import com.application.zomato.district.R
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.chatsdk.chatuikit.data.SeparatorMessageType1Data
import com.zomato.chatsdk.chatuikit.data.TypingBubbleData
import com.zomato.chatsdk.chatuikit.init.DimensionResolver
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ActivityStateChecker
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5

/**
 * betweenSpacing defaults to the page-side dimension and applies to every item except
 * ChatWindowData. The item at the current position is read with adapter[position]. Neighbours come
 * from getItemOrNull, and the top rule treats a null neighbour the same way as a ChatWindowData
 * neighbour.
 */
class ChatWindowConfigurationProvider(
    betweenSpacing: Int = DimensionResolver.getPixelSize(R.dimen.sushi_spacing_page_side),
    adapter: UniversalAdapter
): BaseSpacingConfigurationProvider(
    getBetweenSpacingConfiguration = { position ->
        when (adapter[position]) {
            is ChatWindowData -> DimensionResolver.getPixelSize(R.dimen.sushi_spacing_femto)
            else -> betweenSpacing
        }
    },
    getShouldIncludeEdgeSpacing = { position ->
        adapter[position] !is TypingBubbleData
    },
    getShouldRespectOwnEdges = { position ->
        val data = adapter[position]
        data is SeparatorMessageType1Data || data !is ChatWindowData
    },
    getShouldIncludeEdgesForItem = { position ->
        val item = adapter[position]
        item !is ChatWindowData && item !is EmptySnippetData
    },
    getTopEdgeSpacingConfiguration = {
        val data = adapter[it]
        val aboveData = ActivityStateChecker.getItemOrNull(it + 1, adapter.data)
        when {
            (data is ZCollapsibleButtonRendererData && (aboveData is ChatWindowData || aboveData == null)) -> DimensionResolver.getPixelSize(R.dimen.sushi_spacing_extra)
            (data is TagLayoutDataType5 && (aboveData is ChatWindowData || aboveData == null)) -> DimensionResolver.getPixelSize(R.dimen.sushi_spacing_base)
            // Reached when the item at it+1 exists and is not ChatWindowData. The first two
            // branches only match buttons and tags whose neighbour is a chat window or missing, so
            // buttons and tags with any other neighbour land here. In the outer else, all other
            // types next to a chat window or nothing get size_26.
            !(aboveData is ChatWindowData || aboveData == null) -> {
                // Order matters here: the rounded-bottom button check must come before the plain
                // button check. For example, a collapsible button with bottomRadius 8f gets extra
                // spacing, and one with radius 0f falls through to micro.
                when {
                    (data is ZCollapsibleButtonRendererData && ((data as? CornerRadiusProvider)?.bottomRadius ?: 0.0f) > 0.0f) -> DimensionResolver.getPixelSize(R.dimen.sushi_spacing_extra)
                    // Every collapsible button that reaches this line has no positive bottom
                    // radius.
                    data is ZCollapsibleButtonRendererData -> DimensionResolver.getPixelSize(R.dimen.sushi_spacing_micro)
                    // A separator whose neighbour at it+1 is a collapsible button stays tight at
                    // micro spacing. This check runs before the generic rounded-bottom check.
                    data is SnippetConfigSeparatorType && aboveData is ZCollapsibleButtonRendererData -> DimensionResolver.getPixelSize(R.dimen.sushi_spacing_micro)
                    ((data as? CornerRadiusProvider)?.bottomRadius ?: 0.0f) > 0.0f -> DimensionResolver.getPixelSize(R.dimen.size22)
                    else -> DimensionResolver.getPixelSize(R.dimen.sushi_spacing_base)
                }
            }
            else -> DimensionResolver.getPixelSize(R.dimen.size_26)
        }
    },
    getBottomEdgeSpacingConfiguration = {
        val data = adapter[it]
        val aboveData = ActivityStateChecker.getItemOrNull(it - 1, adapter.data)
        when {
            // A separator at index 0 always gets base spacing, whatever its neighbours are. This
            // is checked first.
            data is SeparatorMessageType1Data && it == 0 -> DimensionResolver.getPixelSize(R.dimen.sushi_spacing_base)
            // The first non-chat-window item after a ChatWindowData at it-1 gets base spacing, and
            // so does any item with a positive top radius. Everything else falls to femto, so
            // items in a run sit close together.
            aboveData is ChatWindowData && data !is ChatWindowData -> DimensionResolver.getPixelSize(R.dimen.sushi_spacing_base)
            ((data as? CornerRadiusProvider)?.topRadius ?: 0.0f) > 0.0f -> DimensionResolver.getPixelSize(R.dimen.sushi_spacing_base)
            else -> DimensionResolver.getPixelSize(R.dimen.sushi_spacing_femto)
        }
    },
    getSideEdgesSpacingConfiguration = { position, leftValue, rightValue, containerWidth, isRtl ->
        val aboveData = ActivityStateChecker.getItemOrNull(position - 1, adapter.data)
        val belowData = ActivityStateChecker.getItemOrNull(position + 1, adapter.data)
        val data = adapter[position]
        when {
            (data is ChatWindowData || data is TypingBubbleData) -> null
            // Separators follow a neighbour's side spacing, reduced by the base spacing
            data is SnippetConfigSeparatorType -> {
                // The previous item is preferred over the next one when both are
                // SpacingConfigurationHolder. If neither is, null is returned. For example, if the
                // previous item has leftSpacing 40 and base spacing resolves to 16 px, the
                // separator's left inset is 24.
                when {
                    aboveData is SpacingConfigurationHolder -> Pair(aboveData.leftSpacing - DimensionResolver.getPixelSize(R.dimen.sushi_spacing_base), aboveData.rightSpacing - DimensionResolver.getPixelSize(R.dimen.sushi_spacing_base))
                    // This line is only reached when the item at position-1 is not a
                    // SpacingConfigurationHolder.
                    belowData is SpacingConfigurationHolder -> Pair(belowData.leftSpacing - DimensionResolver.getPixelSize(R.dimen.sushi_spacing_base), belowData.rightSpacing - DimensionResolver.getPixelSize(R.dimen.sushi_spacing_base))
                    else -> null
                }
            }
            // Non-separator holders use their own left and right values unchanged. leftValue,
            // rightValue, containerWidth and isRtl are not read in this lambda.
            data is SpacingConfigurationHolder -> Pair(data.leftSpacing, data.rightSpacing)
            else -> null
        }
    }
)
