/*
 * Supplies per-position decoration values for the location search list by looking up the item at
 * that position in the fragment's adapter. Top and bottom radii come from items that implement
 * CornerRadiusProvider, and the background colour comes from items that implement
 * BackgroundColorProvider. An item of any other type yields null, and every other decoration hook
 * returns null.
 */
package com.zomato.library.locations.search.ui

import androidx.media3.exoplayer.analytics.o
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.ActivityStateChecker
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.DividerIconProvider
import com.zomato.ui.lib.data.DecorationData
import com.zomato.ui.lib.data.DividerStyleData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerDecoration

class LocationSearchSnippetProvider(private val fragment: LocationSearchFragment) : SnippetDividerDecoration.Provider {

    override fun getDecorationConfig(): SnippetDividerDecoration.Config? {
        return null
    }

    override fun getDecorationData(position: Int): DecorationData? {
        return null
    }

    override fun getTopRadius(position: Int): Float? {
        // The safe cast turns a non-matching item into null; when the fragment has no adapter,
        // null items are passed to the lookup.
        return (ActivityStateChecker.getItemAt(position, fragment.adapter?.items) as? CornerRadiusProvider)?.topRadius
    }

    override fun getBottomRadius(position: Int): Float? {
        return (ActivityStateChecker.getItemAt(position, fragment.adapter?.items) as? CornerRadiusProvider)?.bottomRadius
    }

    override fun getCornerRadius(position: Int): CornerRadiusData? {
        return null
    }

    override fun getDividerStyle(position: Int): DividerStyleData? {
        return null
    }

    override fun isDividerVisible(position: Int): Boolean? {
        return null
    }

    override fun getDividerText(position: Int): String? {
        return null
    }

    override fun getDividerHeight(position: Int): Int? {
        return null
    }

    override fun getDividerIcon(position: Int): DividerIconProvider? {
        return null
    }

    override fun getBackgroundColor(position: Int): Int? {
        // The item's colour data becomes a colour int through the fragment's context, so a
        // fragment without a context yields null even for a coloured item.
        return (ActivityStateChecker.getItemAt(position, fragment.adapter?.items) as? BackgroundColorProvider)?.bgColor?.let {
            fragment.context?.let { ctx -> o.b(ctx, ctx, "<this>", ctx, it) }
        }
    }
}
