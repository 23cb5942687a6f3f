/*
 * Spacing rules for a form list shown in a bottom sheet, given as lambdas to
 * BaseSpacingConfigurationProvider. Every item gets the same gap between items, and edge spacing
 * is on. Date-range picker and input-text items are left out of edge spacing. Top edges reuse the
 * between-items gap, bottom edges use base spacing, and side edges return null for every position.
 */
package com.zomato.chatsdk.chatuikit.helpers

import com.application.zomato.district.R
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.chatsdk.chatuikit.init.DimensionResolver
import com.zomato.chatsdk.chatuikit.rv.data.ChatInputTextViewData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

/**
 * betweenSpacing defaults to the extra spacing dimension and is fixed when the object is built.
 * The adapter is read by position each time the edge filter runs, so it must hold an item at every
 * position asked for.
 */
class ChatFormBottomSheetSpacingProvider(
    betweenSpacing: Int = DimensionResolver.getPixelSize(R.dimen.sushi_spacing_extra),
    adapter: UniversalAdapter
) :
    BaseSpacingConfigurationProvider(
        getBetweenSpacingConfiguration = {
            betweenSpacing
        },
        getShouldIncludeEdgeSpacing = {
            true
        },
        getShouldRespectOwnEdges = {
            true
        },
        getShouldIncludeEdgesForItem = { position ->
            val item = adapter[position]
            item !is ChatDateRangePickerViewData && item !is ChatInputTextViewData
        },
        getTopEdgeSpacingConfiguration = {
            betweenSpacing
        },
        getBottomEdgeSpacingConfiguration = {
            DimensionResolver.getPixelSize(R.dimen.sushi_spacing_base)
        },
        getSideEdgesSpacingConfiguration = { _, _, _, _, _ ->
            null
        }
    )
