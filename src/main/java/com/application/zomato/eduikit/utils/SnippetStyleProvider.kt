/*
 * Answers a divider decoration's per-position style queries by fetching the adapter item at that
 * position and casting it to the interface that holds the wanted value. An item that does not
 * implement that interface gives null, so one item can supply radii, highlight and background
 * while another supplies nothing.
 */
package com.application.zomato.eduikit.utils

import android.content.Context
import com.application.zomato.eduikit.base.CornerItem
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.SectionSpacingData
import com.zomato.ui.lib.data.DividerData
import com.zomato.ui.lib.data.SectionData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerDecoration

class SnippetStyleProvider(
    @JvmField val adapter: UniversalAdapter,
    @JvmField val context: Context?,
    @JvmField val styleProvider: SnippetDividerDecoration.DividerProvider
): SnippetDividerDecoration.DividerStyleSource {
    override fun getDividerData(position: Int): DividerData? {
        // The item itself is returned as the divider data when it is a DividerData; getSectionData
        // works the same way for SectionData.
        return adapter.getItem(position) as? DividerData
    }

    override fun getVisible(position: Int): Boolean? {
        // Always null here, as is getSpacing.
        return null
    }

    override fun getTopRadius(position: Int): Float? {
        return (adapter.getItem(position) as? CornerRadiusProvider)?.topRadius
    }

    override fun getHighlightAlignment(position: Int): String? {
        return (adapter.getItem(position) as? HighlightItem)?.highlightData?.highlightAlignment
    }

    override fun getSpacing(position: Int): SectionSpacingData? {
        return null
    }

    override fun getCornerRadius(position: Int): CornerRadiusData? {
        return (adapter.getItem(position) as? CornerItem)?.cornerRadiusData
    }

    override fun getBottomRadius(position: Int): Float? {
        return (adapter.getItem(position) as? CornerRadiusProvider)?.bottomRadius
    }

    override fun getSectionData(position: Int): SectionData? {
        return adapter.getItem(position) as? SectionData
    }

    override fun getHighlightColor(position: Int): Int? {
        // Colour data is turned into a colour int only when a context is present; without one, or
        // when the item has no highlight colour, the result is null. getBackgroundColor does the
        // same with BackgroundItem.bgColor.
        return (adapter.getItem(position) as? HighlightItem)?.highlightData?.highlightColor?.let { colorData ->
            context?.let {
                ActivityResolver.resolveColor(it, colorData)
            }
        }
    }

    override fun getBackgroundColor(position: Int): Int? {
        return (adapter.getItem(position) as? BackgroundItem)?.bgColor?.let { colorData ->
            context?.let {
                ActivityResolver.resolveColor(it, colorData)
            }
        }
    }

     /**
      * Returns the provider given to the constructor unchanged.
      */
     override fun getStyleProvider(): SnippetDividerDecoration.DividerProvider = styleProvider

}
