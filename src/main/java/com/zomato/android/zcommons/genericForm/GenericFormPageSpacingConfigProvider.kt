/*
 * Builds the spacing rules for a generic form list by giving the base provider a constant
 * between-spacing lambda and five position-based lambdas. Each lambda looks up the item at the
 * given adapter position when it is called, so the rules follow the adapter's current items, and
 * an item missing at a position makes the three boolean rules answer false. Spacing depends only
 * on the data type at that position, plus the preceding item for carousels.
 */
package com.zomato.android.zcommons.genericForm

import com.application.zomato.district.R
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.textsnippet.type19.TextSnippetType19Data

/**
 * Defaults to sushi_spacing_base; the same value is reused as the fallback in the fourth lambda.
 */
class GenericFormPageSpacingConfigProvider(
    betweenSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    { betweenSpacing },
    {
        // True only for text type 19, carousel gallery, image text type 13 and checkbox type 4
        // items.
        CollectionUtils.getItemSafely(it, adapter.items)?.let { item ->
            item is TextSnippetType19Data ||
                item is ZCarouselGalleryRvData ||
                item is ImageTextSnippetDataType13 ||
                item is CheckBoxSnippetType4Data
        } ?: false
    },
    {
        // True for pill rows, carousel galleries and image text type 43 items.
        CollectionUtils.getItemSafely(it, adapter.items)?.let { item ->
            item is HorizontalPillRvData ||
                item is ZCarouselGalleryRvData ||
                item is ImageTextSnippetDataType43
        } ?: false
    },
    {
        CollectionUtils.getItemSafely(it, adapter.items)?.let { item ->
            item is CheckBoxSnippetType4Data ||
                item is TextSnippetType19Data
        } ?: false
    },
    {
        // Checkbox type 4 items get sushi_spacing_extra; everything else gets betweenSpacing.
        if (CollectionUtils.getItemSafely(it, adapter.items) is CheckBoxSnippetType4Data) {
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else {
            betweenSpacing
        }
    },
    {
        val curr = CollectionUtils.getItemSafely(it, adapter.items)
        val prev = CollectionUtils.getItemSafely(it - 1, adapter.items)
        // A carousel right after a pill row gets size_28 and other carousels get
        // sushi_spacing_extra; type 43 gets sushi_spacing_alone and all other items
        // sushi_spacing_extra.
        when (curr) {
            is ZCarouselGalleryRvData -> {
                when (prev) {
                    is HorizontalPillRvData -> {
                        ResourceUtils.getDimensionPixelOffset(R.dimen.size_28)
                    }
                    else -> {
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    }
                }
            }
            is ImageTextSnippetDataType43 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }
            else -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
        }
    }
)
