/*
 * Supplies per-position border styling to a section decoration from the adapter item at that
 * position, and items not implementing BorderProvider yield null. Widths and radii pass through
 * ActivityResolver.toPixels, and colours pass through ActivityResolver.resolveColor using the
 * optional context.
 */
package com.application.zomato.eduikit.utils

import android.content.Context
import android.graphics.PathEffect
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.SectionSpacingData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSectionDecoration

class BorderStyleProvider(
    @JvmField val context: Context?,
    @JvmField val adapter: UniversalAdapter,
    @JvmField val borderProvider: SnippetSectionDecoration.BorderProvider,
) : SnippetSectionDecoration.BorderStyleSource {
    override fun getBorderWidth(position: Int): Float? {
        // Null when the item is not a BorderProvider or has no border or width; otherwise the
        // width converted to pixels as a Float.
        return (adapter.getItem(position) as? BorderProvider)?.border?.width?.let {
            ActivityResolver.toPixels(it).toFloat() }
    }

    override fun getBorderProvider(): SnippetSectionDecoration.BorderProvider = borderProvider

    override fun getBorderRadius(position: Int): Float? {
        return (adapter.getItem(position) as? BorderProvider)?.border?.radius?.let {
            ActivityResolver.toPixels(it).toFloat()
        }
    }

    override fun getSpacing(position: Int): SectionSpacingData? {
        return null
    }

    override fun getBorderConfig(position: Int): Border.Config? {
        return (adapter.getItem(position) as? BorderProvider)?.border?.config
    }

    override fun getBorderColor(position: Int): Int {
        // Without a context no colour can be resolved, so transparent is returned instead of null;
        // a missing or unresolvable first colour also falls back to transparent.
        val context = context?: return ResourceUtils.getColor(R.color.color_transparent)
        val data = (adapter.getItem(position) as? BorderProvider)?.border?.colors?.let { ListUtils.getSafely(0, it) as ColorData? }
        return ActivityResolver.resolveColor(context, data) ?: ResourceUtils.getColor(R.color.color_transparent)
    }

    override fun getBorderColors(position: Int): List<Int>? {
        val colorsData = (adapter.getItem(position) as? BorderProvider)?.border?.colors
        // Absent colours, or a list of one or fewer, give null, which leaves a lone colour to
        // getBorderColor. Two colours give their resolved ints minus any that resolve to null, and
        // a null context gives an empty list.
        return if (colorsData?.size?:-1 <= 1) {
            null
        } else {
            colorsData?.mapNotNull { color ->
                context?.let {
                    ActivityResolver.resolveColor(it, color)
                }
            }?.toList()
        }
    }

    override fun getPathEffect(position: Int): PathEffect? {
        return null
    }
}
