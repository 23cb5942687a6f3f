/*
 * Restyles the sheet's list container and bottom container each time the page color changes,
 * choosing one of three layouts. With a color, the bottom container gets a filled, stroked rounded
 * background and the list stops clipping. With no color but a pageSpacingConfig, that config's
 * margins and paddings are applied in pixels. With neither, the background becomes transparent
 * with equal large corners.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.toColor
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ActivityResolver

/**
 * Observer that applies the page color, or the page spacing config when there is no color,
 * to the sheet containers
 * */
internal class PageColorObserver(private val sheet: GenericFormBottomSheet) : Function1<ColorData?, Unit> {

    override fun invoke(data: ColorData?) {
        // Both radii are read on every call, though the config branch uses neither.
        val largeRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_extra)
        val medRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)

        if (data != null) {
            // With clipping off, list content can draw into the bottom padding set below.
            sheet.recyclerViewContainer?.clipChildren = false
            sheet.recyclerViewContainer?.clipToPadding = false
            // The fill falls back to the sheet's backgroundColor when the context or toColor gives
            // null. The first four radii entries use the medium radius and the last four the large
            // one.
            ActivityResolver.setRoundedBackgroundWithStroke(
                sheet.bottomContainer,
                sheet.context?.toColor(data) ?: sheet.backgroundColor,
                floatArrayOf(
                    medRadius, medRadius,
                    medRadius, medRadius,
                    largeRadius, largeRadius,
                    largeRadius, largeRadius,
                ),
                ResourceUtils.getColor(sheet.context, R.color.sushi_grey_200),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                null,
                null,
            )
            sheet.recyclerViewContainer?.let { container ->
                ActivityResolver.setMarginsFromDimens(
                    container,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                )
            }
            // Only the bottom edge gets padding; the other three are reset to zero.
            sheet.recyclerViewContainer?.setPadding(
                0,
                0,
                0,
                sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
            )
        } else {
            // A config with no spacing or padding still takes this branch. Every missing side
            // falls back to 0 px, and each present side goes through toPx.
            if (sheet.bottomSheetData?.pageSpacingConfig != null) {
                sheet.recyclerViewContainer?.clipChildren = true
                sheet.recyclerViewContainer?.clipToPadding = true
                sheet.recyclerViewContainer?.let { container ->
                    ActivityResolver.setMargins(
                        container,
                        sheet.bottomSheetData?.pageSpacingConfig?.spacing?.start?.let { ActivityResolver.toPx(it) } ?: 0,
                        sheet.bottomSheetData?.pageSpacingConfig?.spacing?.top?.let { ActivityResolver.toPx(it) } ?: 0,
                        sheet.bottomSheetData?.pageSpacingConfig?.spacing?.end?.let { ActivityResolver.toPx(it) } ?: 0,
                        sheet.bottomSheetData?.pageSpacingConfig?.spacing?.bottom?.let { ActivityResolver.toPx(it) } ?: 0,
                    )
                }
                sheet.recyclerViewContainer?.let { container ->
                    ActivityResolver.setPaddings(
                        container,
                        sheet.bottomSheetData?.pageSpacingConfig?.padding?.start?.let { ActivityResolver.toPx(it) } ?: 0,
                        sheet.bottomSheetData?.pageSpacingConfig?.padding?.top?.let { ActivityResolver.toPx(it) } ?: 0,
                        sheet.bottomSheetData?.pageSpacingConfig?.padding?.end?.let { ActivityResolver.toPx(it) } ?: 0,
                        sheet.bottomSheetData?.pageSpacingConfig?.padding?.bottom?.let { ActivityResolver.toPx(it) } ?: 0,
                    )
                }
                // Only padding is cleared here; the background drawn by an earlier call stays as
                // it was.
                sheet.bottomContainer.setPadding(
                    0,
                    0,
                    0,
                    0,
                )
            } else {
                sheet.recyclerViewContainer?.clipChildren = true
                sheet.recyclerViewContainer?.clipToPadding = true

                // Fill and stroke are both transparent, so only the shape is set, and all eight
                // radii use the large value.
                ActivityResolver.setRoundedBackgroundWithStroke(
                    sheet.bottomContainer,
                    ResourceUtils.getColor(sheet.context, R.color.color_transparent),
                    floatArrayOf(
                        largeRadius, largeRadius,
                        largeRadius, largeRadius,
                        largeRadius, largeRadius,
                        largeRadius, largeRadius,
                    ),
                    ResourceUtils.getColor(sheet.context, R.color.color_transparent),
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    null,
                    null,
                )
                // In this branch the extra spacing becomes a bottom margin instead of bottom
                // padding.
                sheet.recyclerViewContainer?.let { container ->
                    ActivityResolver.setMarginsFromDimens(
                        container,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_extra,
                    )
                }
                sheet.recyclerViewContainer?.setPadding(
                    0,
                    0,
                    0,
                    0,
                )
            }
        }
    }
}
