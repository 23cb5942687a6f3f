/*
 * Routes a view click to a handler chosen by the integer kind given at construction, casting the
 * stored target to the type that kind expects. Kinds 0 to 12 map to a bottom sheet, view holders,
 * snippet views, a search view, a lambda or a story fragment. Any other value is treated as a plan
 * widget view holder. Several branches first report a click or dismiss event through
 * AtomicInitConfig, only when y.a is non-null, and then pass the click action to the target's
 * listener. The story branch can also build a hidden copy of the story's views for a screenshot
 * share before it resolves the action.
 */
package com.application.edition.commons.bottomsheet.form

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.text.y
import com.application.zomato.district.R
import com.application.zomato.eduikit.checkbox.type2.CheckBoxType2VH
import com.application.zomato.eduikit.railsnippet.type1.EdRailSnippetType1VH
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.quavaren.snippetregistrykt.protos.CheckBox
import com.google.android.material.search.SearchView
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.utils.ButtonBinder
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.zStories.ZStoryFragmentType8
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.dimenToPixels
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.filters.type3.FilterType3VH
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ImageTextType47VH
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type23.ZV4ImageTextSnippetType23
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetType3VH
import java.lang.ref.WeakReference

/**
 * The target and kind must be paired by the caller; a target of the wrong type fails with
 * ClassCastException at click time, because every branch uses an unchecked as cast.
 */
class SnippetClickListener(
    private val target: Any,
    private val kind: Int
) :
    View.OnClickListener {
    /**
     * The clicked view v is passed on only in the default branch; the kind 7 branch declares its
     * own local v, which shadows it.
     */
    override fun onClick(v: View) {

        val atomicConfig = AtomicInitConfig

        when (kind) {
            0 -> (target as GenericFormBottomSheet).dismiss()
            1 -> {
                val vh = target as CheckBoxType2VH
                val data = vh.data
                // With no data bound, the checkbox is treated as unselected.
                val isSelected = data?.isSelected() ?: false

                val checkerType = data?.checkBox?.checkerType

                when (checkerType) {
                    // A DISABLE_ALL checkbox forwards the click only when the listener's
                    // shouldToggle returns true for the current selection state. Every other
                    // checker type, including a null one when data is missing, forwards the click
                    // directly.
                    CheckBox.CheckerType.DISABLE_ALL -> {
                        if (vh.listener?.shouldToggle(isSelected) == true)
                            vh.listener?.onCheckBoxClicked(data)
                    }
                    else -> vh.listener?.onCheckBoxClicked(data)
                }
            }
            2 -> {
                val vh = target as EdRailSnippetType1VH
                // The rail click action is forwarded even when it is null.
                vh.listener?.onRailSnippetClick(vh.data?.clickAction)
            }
            3 -> (target as SearchView).hide()
            4 -> {
                val sheet = target as BaseGenericBottomSheet
                // The sheet is closed first; the page_dismiss event is tracked only when the
                // sheet's view model still yields bottom sheet data and y.a is non-null.
                sheet.closeSheet(true)
                val data = sheet.getSheetViewModel()?.getBottomSheetData
                if (data != null &&
                    y.a != null
                ) {
                    atomicConfig.trackEvent(data, "page_dismiss")
                }
            }
            5 -> {
                val vh = target as CartLocationVH
                if (vh.listener != null) {
                    // The info container click action may be null and is passed on as is.
                    vh.listener?.onInfoContainerClicked(vh.locationData?.infoContainerV2?.clickAction)
                }
            }
            6 -> {
                // The target is a no-argument lambda, which is invoked directly.
                val l = target as () -> Unit
                l.invoke()
            }
            7 -> {
                val fragment = target as ZStoryFragmentType8

                // A null activity makes both comparisons false, so the whole story branch is
                // skipped when the fragment is detached or its activity is finishing or destroyed.
                if(fragment.activity?.isFinishing == false && fragment.activity?.isDestroyed == false) {


                    if (y.a != null) {
                        // The click is tracked with the extra pair type to button_tap before the
                        // action type is checked.
                        atomicConfig.trackClick(
                            fragment.storyData?.buttonData,
                            mapOf("type" to "button_tap")
                        )
                    }

                    if (fragment.storyData
                            ?.buttonData
                            ?.clickAction
                            ?.actionType == "screenshot"
                    ) {
                        val data = fragment.storyData?.buttonData
                            ?.clickAction
                            ?.actionData
                                // The safe cast means other action data skips building the copy,
                                // but handleClickAction still runs below.
                                as? ScreenshotActionData

                        if (data != null) {

                            // Invisible copy of the story views, used as the shared screenshot
                            var v: FrameLayout? = null

                            val activity = fragment.activity
                            // When this check fails, v stays null, yet the screenshot data still
                            // gets a reference to null and shouldShare set to true.
                            if (fragment.isAdded &&
                                activity != null &&
                                !activity.isFinishing &&
                                !activity.isDestroyed
                            ) {

                                // The outer frame fills its parent and holds the background clone;
                                // the vertical LinearLayout on top of it stacks the top image,
                                // center image and bottom text.
                                v = FrameLayout(activity)
                                v.layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )

                                val rootView =
                                    LinearLayout(activity).apply {
                                        orientation = LinearLayout.VERTICAL

                                        layoutParams = FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )

                                        // The horizontal padding uses the extra spacing dimension
                                        // and the vertical padding uses the loose one.
                                        setPadding(
                                            dimenToPixels(R.dimen.sushi_spacing_extra, activity),
                                            dimenToPixels(R.dimen.sushi_spacing_loose, activity),
                                            dimenToPixels(R.dimen.sushi_spacing_extra, activity),
                                            dimenToPixels(R.dimen.sushi_spacing_loose, activity)
                                        )
                                        gravity = Gravity.CENTER_HORIZONTAL
                                    }


                                v.removeAllViews()
                                rootView.removeAllViews()

                                // The background is cloned only when the story data has a bgImage,
                                // and the clone is stretched to fill the frame.
                                if (fragment.storyData?.bgImage != null) {
                                    val cardView = fragment.bgImageView?.let {
                                        ButtonBinder.cloneView(it)
                                    }
                                    cardView?.layoutParams =
                                        FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                    v.addView(cardView)
                                }

                                // The top image keeps its wrapped size and sits first in the
                                // vertical stack.
                                val topImageView = fragment.topImageView
                                if (topImageView != null) {
                                    val topContainer =
                                        ButtonBinder.cloneView(topImageView)
                                    topContainer.layoutParams =
                                        LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    rootView.addView(topContainer)
                                }

                                if (fragment.storyData?.centerImage != null) {
                                    val centerImage =
                                        fragment.centerImageView?.let { ButtonBinder.cloneView(it) }
                                    // The width is 70 percent of the screen width read from
                                    // AtomicInitHolder.context, and the height is the width
                                    // divided by 0.6. A 1000-pixel-wide screen gives a center
                                    // image of about 700 by 1166 pixels, placed below a size_60
                                    // top margin.
                                    val width =
                                        (getScreenWidth(AtomicInitHolder.context) * 0.7f).toInt()

                                    val ratio = 0.6F
                                    val height = (width / ratio).toInt()

                                    if (centerImage != null) {
                                        centerImage.layoutParams =
                                            LinearLayout.LayoutParams(width, height).apply {
                                                topMargin = dimenToPixels(R.dimen.size_60, activity)
                                            }
                                    }
                                    rootView.addView(centerImage)
                                }
                                val bottomTextView = fragment.bottomTextView
                                if (bottomTextView != null) {
                                    // The bottom text clone is forced visible, fills the stack's
                                    // width and gets a size_30 bottom margin.
                                    val bottomContainer =
                                        ButtonBinder.cloneView(bottomTextView)
                                    bottomContainer.layoutParams =
                                        LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        ).apply {
                                            bottomMargin = dimenToPixels(R.dimen.size_30, activity)
                                        }
                                    bottomContainer.visibility =
                                        View.VISIBLE
                                    rootView.addView(bottomContainer)
                                }
                                v.addView(rootView)
                                // A zero alpha keeps the copy invisible while it is still added to
                                // the story container, so it is laid out with real sizes.
                                v.alpha = 0f
                                fragment.storyContainer?.addView(v)
                            }
                            // The weak reference means the screenshot data does not keep the
                            // copied views alive on its own.
                            data.view = WeakReference(v)
                            data.shouldShare = true
                        }

                        // The action is resolved only after the copy has been attached, so the
                        // copy is already in the story container when the action runs.
                        fragment.handleClickAction(
                            fragment.storyData
                                ?.buttonData
                                ?.clickAction, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null
                        )
                    } else {
                        // Other action types go through CommonsSnippetInteractionProvider with the
                        // fragment's pageId and the story type 6 source key. They are dropped when
                        // the fragment is no longer added or its activity is gone.
                        val addedFragment =
                            fragment.takeIf { it.isAdded }

                        val activity = addedFragment?.activity

                        if (addedFragment != null && activity != null && !activity.isFinishing && !activity.isDestroyed)
                            CommonsSnippetInteractionProvider(
                                addedFragment.pageId,
                                activity,
                                "key_interaction_source_story_type_6",
                            ).handleActionItem(
                                addedFragment.storyData
                                    ?.buttonData
                                    ?.clickAction
                            )
                    }
                }
            }
            8 -> {
                val view = target as AccordionSnippetType8View
                // The accordion click is tracked before the title button action is forwarded.
                if (y.a != null) {
                    atomicConfig.trackClick(view.data)
                }
                view.listener?.onAccordion8TitleButtonClicked(view.data?.clickAction)
            }
            9 -> (target as FilterType3VH).onFilterClick()
            10 -> {
                val vh = target as ImageTextType47VH
                // Only the top container data is tracked, while the listener receives the whole
                // snippet data.
                if (y.a != null){
                    atomicConfig.trackClick(vh.data?.topContainer)
                }
                vh.listener?.onZV2ImageTextSnippetType47TopContainerClick(vh.data)
            }
            11 -> {
                val view = target as ZV3ImageTextSnippetType32
                // The listener gets both the bottom button's click action and the full snippet
                // data.
                view.listener?.onV3ImageTextSnippetType32ButtonClick(view.data?.bottomContainerData?.button?.clickAction, view.data)
            }
            12 -> {
                val view = target as ZV4ImageTextSnippetType23
                // Only the right icon's click action is passed on.
                view.listener?.onV4ImageTextSnippetType23RightIconClicked(view.data?.rightIconData?.clickAction)
            }
            else -> {
                // Every kind outside 0 to 12, including negative values, lands here; this is the
                // only branch that passes the clicked view itself.
                val vh = target as PlanWidgetType3VH
                vh.listener?.onPlanWidgetSnippetType3Click(v, vh.data)
            }
        }
    }
}
