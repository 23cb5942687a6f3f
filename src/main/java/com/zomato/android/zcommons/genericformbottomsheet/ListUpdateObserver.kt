/*
 * Shows a new item list in the sheet and applies the sheet settings that go with it. Settings are
 * read from the sheet's own data first and from the view model's data second. The code sets swipe
 * dragging, fills the adapter, re-lays out the root view on a type change and sizes the list area
 * for the fixed type. It posts a follow-up task when focus consumption is on.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.media3.exoplayer.drm.a_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class ListUpdateObserver(val sheet: GenericFormBottomSheet) : (List<UniversalRvData>) -> Unit {
    override fun invoke(list: List<UniversalRvData>) {
        val isDismissibleOnSwipe = sheet.bottomSheetData?.shouldDismissOnSwipe ?: sheet.viewModel?.getBottomSheetData?.shouldDismissOnSwipe
        val bottomSheetConfig = sheet.bottomSheetData?.consumeFocusConfig ?: sheet.viewModel?.getBottomSheetData?.consumeFocusConfig
        if (isDismissibleOnSwipe != null) {
            sheet.view?.let {
                // The BottomSheetBehavior sits on the parent of the sheet's view; a null setting
                // leaves dragging unchanged.
                BottomSheetBehavior.from(it.parent as View).isDraggable = isDismissibleOnSwipe
            }
        }
        sheet.getRecyclerView().visibility = View.VISIBLE
        sheet.recyclerViewContainer?.visibility = View.VISIBLE
        sheet.adapter?.setData(list)

        // Re-apply the sheet height only when the sheet type has changed
        sheet.getSheetType()?.let {
            // Only a type that differs from the stored tag triggers a new layout, and the tag is
            // then updated, so a repeated type skips the work.
            val actualSheetType = if (it == sheet.commonsKitTag) null else it
            actualSheetType?.let {actualType ->
                sheet.commonsKitTag = actualType
                sheet.view?.let {
                    sheet.setupRootView(it, sheet.computeSheetHeight())
                }
            }

        }

        if (sheet.getSheetType() == "fixed") {
            sheet.context?.let {
                ActivityResolver.getBgColorFromColorData(it, sheet.viewModel?.getBottomSheetData?.bgColor)?.toInt()?.let { color ->
                    sheet.recyclerViewContainer?.setBackgroundColor(color)
                }
            }
            // For the fixed type, the list area is at least as tall as the computed sheet height.
            sheet.recyclerViewContainer?.minimumHeight =
                sheet.computeSheetHeight()
        }

        bottomSheetConfig?.let { config ->
            config.shouldConsumeFocus.takeIf { it == true }?.let {
                sheet.getRecyclerView().post(a_2(1, sheet, config))
            }
        }
    }
}
