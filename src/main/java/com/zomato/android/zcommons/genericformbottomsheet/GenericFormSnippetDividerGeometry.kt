/*
 * Gives the form sheet's divider decoration its height and colour for each row, reading the item
 * count from the sheet's adapter on every call.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.district.R
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerDecoration

/** A thin grey divider between the form's snippets, none after the last one. */
class GenericFormSnippetDividerGeometry(private val sheet: GenericFormBottomSheet) : SnippetDividerDecoration.Geometry {
    /**
     * With 4 items, positions 0 to 2 get height 1 and position 3 gets 0; with no adapter the count
     * is 0, so every row gets 0.
     */
    override fun getDividerHeight(parent: RecyclerView, position: Int): Int =
        if (position < (sheet.adapter?.itemCount ?: 0) - 1) 1 else 0

    override fun getDividerColor(parent: RecyclerView, position: Int): Int = ContextCompat.getColor(parent.context, R.color.sushi_grey_200)
}
