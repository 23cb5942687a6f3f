/*
 * Applies overlay data to the sheet. It sets the overlay's background, then switches visibility
 * between the sheet's content and the overlay according to the overlay type.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.toColor

internal class GenericFormBottomSheetSetLDObservers3(
    private val sheet: GenericFormBottomSheet
) : (NitroOverlayData) -> Unit {
    override fun invoke(value: NitroOverlayData) {
        with(sheet) {
            // The color comes from the sheet data's bgColor. It falls back to the sheet's current
            // backgroundColor when there is no context or the conversion yields null.
            value.backgroundColor = context?.toColor(bottomSheetData?.bgColor) ?: backgroundColor
            overlay?.setItem(value)
            // Overlay types 1 and 2 hide the sheet's content and show the overlay; any other type hides the overlay
            when (value.overlayType) {
                // Type 1 sets the bottom and main containers to GONE, so they give up their layout
                // space.
                1 -> {
                    getRecyclerView().visibility = View.INVISIBLE
                    recyclerViewContainer?.visibility = View.INVISIBLE
                    bottomStickySnippetContainer?.visibility = View.GONE
                    tabSnippet?.visibility = View.GONE
                    bottomContainer.visibility = View.GONE
                    container.visibility = View.GONE
                    overlay?.visibility = View.VISIBLE
                }
                // Type 2 sets the main and bottom containers to INVISIBLE, so the layout keeps
                // their space while the overlay shows.
                2 -> {
                    getRecyclerView().visibility = View.INVISIBLE
                    recyclerViewContainer?.visibility = View.INVISIBLE
                    bottomStickySnippetContainer?.visibility = View.GONE
                    tabSnippet?.visibility = View.GONE
                    container.visibility = View.INVISIBLE
                    bottomContainer.visibility = View.INVISIBLE
                    overlay?.visibility = View.VISIBLE
                }
                else -> {
                    // Other types only hide the overlay and leave the content views in whatever
                    // state an earlier type set.
                    overlay?.visibility = View.GONE
                }
            }
        }
    }
}
