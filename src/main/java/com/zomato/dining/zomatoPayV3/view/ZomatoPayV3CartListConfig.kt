/*
 * Configures the cart RecyclerView. It supplies the fragment adapter's rows for span sizing. Its
 * divider and section decoration sources return null, false or transparent, so they draw nothing
 * of their own. It adds zero extra spacing and hides the keyboard when the user drags the list.
 * The decoration sources return themselves as their own providers.
 */
package com.zomato.dining.zomatoPayV3.view

import android.graphics.Color
import android.graphics.PathEffect
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.interfaces.SectionSpacingData
import com.zomato.ui.lib.data.DividerData
import com.zomato.ui.lib.data.SectionData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSectionDecoration

/** The cart list's rows, for its grid's span sizes. */
class CartSpanConfig(private val fragment: ZomatoPayV3CartFragment) : SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {
    /**
     * Reads the adapter when called, so positions follow the list currently shown.
     */
    override fun getItem(position: Int): Any? = fragment.universalAdapter.getItem(position)
}

/** The cart draws no dividers and no sections of its own between its rows. */
class CartScrollListener(private val recyclerView: RecyclerView, private val fragment: ZomatoPayV3CartFragment) :
    SnippetDividerDecoration.DividerStyleSource, SnippetDividerDecoration.DividerProvider {
    override fun getDividerData(position: Int): DividerData? = null
    /**
     * False for every position, so no divider shows whatever the other values are.
     */
    override fun getVisible(position: Int): Boolean? = false
    override fun getTopRadius(position: Int): Float? = null
    override fun getHighlightAlignment(position: Int): String? = null
    override fun getSpacing(position: Int): SectionSpacingData? = null
    override fun getCornerRadius(position: Int): CornerRadiusData? = null
    override fun getBottomRadius(position: Int): Float? = null
    override fun getSectionData(position: Int): SectionData? = null
    override fun getHighlightColor(position: Int): Int? = null
    override fun getBackgroundColor(position: Int): Int? = null
    /**
     * Returns itself, so this one object is both style source and provider.
     */
    override fun getStyleProvider(): SnippetDividerDecoration.DividerProvider = this
}

/** No spacing beyond the cart's own configuration. */
class CartSpacingProvider(private val fragment: ZomatoPayV3CartFragment) : BaseSpacingConfigurationProvider({ 0 }, { false })

/**
 * Border source for the section decoration that gives no border config, width, radius or spacing,
 * and a transparent color.
 */
class CartSectionProvider(private val recyclerView: RecyclerView, private val fragment: ZomatoPayV3CartFragment) :
    SnippetSectionDecoration.BorderStyleSource, SnippetSectionDecoration.BorderProvider {
    override fun getBorderWidth(position: Int): Float? = null
    // Returns itself, as the divider source above does.
    override fun getBorderProvider(): SnippetSectionDecoration.BorderProvider = this
    override fun getBorderRadius(position: Int): Float? = null
    override fun getSpacing(position: Int): SectionSpacingData? = null
    override fun getBorderConfig(position: Int): Border.Config? = null
    // Transparent rather than null, since this return type cannot be null; any border drawn is
    // invisible.
    override fun getBorderColor(position: Int): Int = Color.TRANSPARENT
    override fun getBorderColors(position: Int): List<Int>? = null
    override fun getPathEffect(position: Int): PathEffect? = null
}

/** Dragging the cart list hides the keyboard. */
class CartScrollCallback(private val fragment: ZomatoPayV3CartFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Fires only on entering the dragging state, so scrolls the code starts itself, which go
        // to settling, leave the keyboard alone.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) fragment.hideKeyboard()
    }
}
