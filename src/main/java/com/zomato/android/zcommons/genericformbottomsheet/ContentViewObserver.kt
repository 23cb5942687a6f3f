/*
 * Rebuilds the sheet's bottom snippet area each time new content data arrives. The container is
 * emptied and the sheet's checkboxSnippet and viewHolder fields cleared first. The data type then
 * selects one of two layouts: a checkbox snippet view, or a text item bound through a view
 * renderer with a rounded, bordered background. Any other type, null included, leaves the area
 * empty.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.LayoutInflater
import android.view.View
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.ActivityStateChecker
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder

internal class ContentViewObserver(private val sheet: GenericFormBottomSheet) : (UniversalRvData?) -> Unit {
    override fun invoke(contentData: UniversalRvData?) {
        // Clearing first keeps repeated emissions from stacking snippets in the container.
        sheet.bottomSnippetStubContainer?.removeAllViews()
        sheet.checkboxSnippet = null
        sheet.viewHolder = null
        when(contentData){
            is CheckBoxSnippetType4Data ->{
                // The checkbox view is built only when the sheet still has a context, so
                // checkboxSnippet can stay null here.
                sheet.bottomSnippetStubContainer?.visibility = View.VISIBLE
                sheet.checkboxSnippet = sheet.context?.let { CheckBoxSnippetType4View(it) }
                sheet.checkboxSnippet?.setData(contentData)
                // The list container loses its bottom padding while the snippet container gains a
                // bottom margin, so the gap sits below the checkbox.
                sheet.recyclerViewContainer?.let { container ->
                    ActivityResolver.setPaddingRes(view = container, bottomPaddingRes = R.dimen.dimen_0)
                }

                sheet.bottomSnippetStubContainer?.let { container ->
                    ActivityResolver.setMarginRes(
                        view = container,
                        bottomMarginRes = R.dimen.sushi_spacing_base
                    )
                }
                sheet.bottomSnippetStubContainer?.addView(
                    sheet.checkboxSnippet
                )
                sheet.checkboxSnippet?.let { snippet ->
                    ActivityResolver.setPaddingRes(
                        view = snippet,
                        startPaddingRes = R.dimen.sushi_spacing_base,
                        endPaddingRes = R.dimen.sushi_spacing_base
                    )
                }
            }
            is ZTextViewItemRendererData ->{
                ActivityResolver.setPaddingRes(
                    view = sheet.bottomButtonContainer,
                    topPaddingRes = R.dimen.sushi_spacing_base
                )
                sheet.recyclerViewContainer?.let { container ->
                    ActivityResolver.setPaddingRes(
                        view = container,
                        bottomPaddingRes = R.dimen.dimen_0
                    )
                }

                ActivityResolver.setMarginRes(
                    view = sheet.bottomContainer,
                    topMarginRes = R.dimen.sushi_spacing_femto
                )

                val viewRenderer = ZTextViewItemVR()
                val container = sheet.bottomSnippetStubContainer
                // The layout is inflated with attachToRoot false, so the view is not yet in the
                // container; it is added at the end, once its background is set. With no container
                // the holder stays null.
                val viewHolder = container?.let {
                    val view = LayoutInflater.from(it.context)
                        .inflate(R.layout.item_res_text_generic, it, false)
                    ZTextViewItemViewHolder(view, viewRenderer.interaction)
                }
                sheet.viewHolder = viewHolder

                viewRenderer.bindView(
                    contentData,
                    viewHolder
                )

                sheet.viewHolder?.itemView?.apply {
                    // Missing radii fall back to 0f. The first four values of the radii array take
                    // topRadius and the last four bottomRadius, so topRadius 12 with no
                    // bottomRadius rounds only the top corners.
                    val topRadius = contentData.topRadius ?: 0f
                    val bottomRadius = contentData.bottomRadius ?: 0f
                    // The border colour comes from the first entry of the border colour list; if
                    // it does not resolve, the stroke uses the background colour.
                    val borderColor = ActivityResolver.getColorFromColorData(
                        context,
                        ActivityStateChecker.getItemAt(0, contentData.border?.colors) as ColorData?
                    )
                    // The border width is truncated to an Int, and with no border the stroke width
                    // is 0.
                    val strokeWidth = contentData.border?.width?.toInt() ?: 0
                    // Background is applied and the view added only when the background colour resolves
                    ActivityResolver.getColorFromColorData(context, contentData.bgColor)?.toInt()?.let { bgColor ->
                        ActivityResolver.setRoundedBackground(
                            this,
                            bgColor,
                            floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius),
                            borderColor ?: bgColor,
                            strokeWidth,
                            null,
                            null
                        )

                        sheet.bottomSnippetStubContainer?.addView(this)
                    }
                }
            }
        }
    }
}
