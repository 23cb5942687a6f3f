/*
 * Shows or hides the sheet's sticky bottom snippet. With data, it binds the cart location view on
 * the constraint layout and sets up the snippet. It then styles the separator, margins and bottom
 * button, and slides the snippet container up. With null it only hides the container.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.res.ColorStateList
import android.view.View
import com.application.zomato.district.R
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.DeviceUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

internal class StickySnippetObserver(private val sheet: GenericFormBottomSheet) : (BottomStickySnippetData?) -> Unit {
    override fun invoke(bottomStickySnippetData: BottomStickySnippetData?) {
    bottomStickySnippetData?.let {
        sheet.constraintLayout?.let {
            CartLocationVH(it, StickySnippetLocationCallback(sheet)).setData(bottomStickySnippetData?.cartLocationData)
        }
        sheet.setupBottomStickySnippet(it)

        // The shadow drawable is used in light mode only; dark mode clears the separator
        // background.
        if (!DeviceUtils.isDarkMode()) {
            sheet.bottomStickySnippetSeparator?.setBackgroundResource(R.drawable.cart_bottom_snippet_shadow)
        } else {
            sheet.bottomStickySnippetSeparator?.background = null
        }
        // Each of the three views gets the base spacing as its first margin and 0 as its second.
        ActivityResolver.setHorizontalMargins(
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            0,
            sheet.constraintLayout
        )
        ActivityResolver.setHorizontalMargins(
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            0,
            sheet.bottomStickySnippetSeparator
        )
        ActivityResolver.setHorizontalMargins(
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            0,
            sheet.bottomStickySnippetContainer
        )
        // The first matching state wins: an enabled button keeps its own colour, and every other
        // state falls to the empty set and turns grey.
        sheet.bottomButton.backgroundTintList =
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf()
                ), intArrayOf(
                    sheet.bottomButton.buttonColor,
                    ResourceUtils.getColor(sheet.context, R.color.sushi_grey_300)
                )
            )
        // A single empty state set makes the text white in every state.
        sheet.bottomButton.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf()
                ), intArrayOf(
                    ResourceUtils.getColor(sheet.context, R.color.sushi_white)
                )
            )
        )
        // The animator is stored on the sheet; it stays null with no snippet container, and then
        // the start call is skipped.
        sheet.animatorSet =
            sheet.bottomStickySnippetContainer?.let {
                AnimatorUtil.getSlideUpAnimator(
                    view = it,
                    translation = sheet.resources.getDimension(R.dimen.size_60)
                )
            }
        sheet.animatorSet?.start()
        // Ending the block in Unit keeps its result non-null, so the elvis branch runs only for
        // null data.
        Unit
    } ?: kotlin.run {
        sheet.bottomStickySnippetContainer?.visibility = View.GONE
    }
    }
}
