/*
 * Handles clicks for a second set of hosts, picked by an integer clickType fixed when the listener
 * is built, and casts the untyped target to the matching class. Some branches only forward the
 * click, but others do the work here. The story branch tracks the tap and routes its click action
 * through an interaction provider. The accordion branch toggles expansion and swaps the toggle
 * button. The default branch builds and shows a dropdown popup for a radio-dropdown snippet, and
 * picking an option there writes the choice back into the snippet's dropdown data.
 */
package com.application.edition.commons.bottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.compose.foundation.text.y
import androidx.core.widget.NestedScrollView

import com.application.zomato.district.R
import com.application.zomato.eduikit.billboardsnippets.type2.EdBillBoardSnippetViewType2
import com.application.zomato.gooutandroid.init.atomic.GoOutAtomicTracker
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.dpToSp
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getItemSafely
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.accordion.type17.ZAccordionSnippetType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetType25
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.utils.collapseView
import com.zomato.ui.lib.utils.expandView

class BottomSheetClickListener(
    val target: Any,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                val fragment = target as GenericBottomSheet
                // Uses the primary buttonData and binding.button, the counterpart of the
                // second-button path in BottomSheetActionClickListener.
                val buttonData = fragment.getViewModel().buttonData.value
                buttonData?.let {
                    it.clickAction?.let { actionItemData ->
                        fragment.handleButtonClick(
                            actionItemData, fragment.binding.button
                        )
                    }
                }
            }
            1 -> {
                val fragment = target as EdBillBoardSnippetViewType2
                fragment.interaction?.onBillBoardSnippetType2Click(fragment.currentData?.clickAction)
            }
            2 -> {
                // The whole branch runs only while the activity exists and is neither finishing
                // nor destroyed, so requireActivity below has an attached activity to return.
                val fragment = target as ZStoryFragmentType6
                    (fragment.activity?.takeIf{ !it.isFinishing && !it.isDestroyed })?.let {
                    // Tracking happens only when y.a is non-null, but the click action below is
                    // handled either way.
                    if (y.a != null) {
                        GoOutAtomicTracker.trackButtonClick(
                            fragment.storyData?.buttonData,
                            mapOf(
                                "type" to "button_tap"
                            )
                        )
                    }

                    // Builds a new interaction provider on each click, tagged with the fragment's
                    // pageId and the story type 6 source key, and passes it the story button's
                    // click action, which may be null.
                    CommonsSnippetInteractionProvider(
                        fragment.pageId,
                        fragment.requireActivity(),
                        "key_interaction_source_story_type_6",
                    ).handleClickAction(
                        fragment.storyData?.buttonData?.clickAction
                    )
                }
            }
            3 -> {
                val stepper = target as ZStepperV3
                stepper.stepperListener?.onStepperClick()
            }
            4 -> {
                val binding = target as ZAccordionSnippetType17
                // The expanded state is read from currentData.defaultIsExpanded and written back
                // to it, so the data object keeps the toggle state between clicks; a missing value
                // counts as collapsed.
                val isExpanded = binding.currentData?.defaultIsExpanded == true
                val button = binding.toggleButton
                val container = binding.expandableContainer
                if (isExpanded) {
                    container.collapseView()
                    // Collapsing shows the expand config's button and expanding shows the collapse
                    // config's button, so the label always offers the opposite action.
                    button.bindButtonData(binding.currentData
                        ?.expandButtonConfig?.button, R.dimen.sushi_spacing_micro)
                    binding.currentData?.defaultIsExpanded = false
                } else {
                    container.expandView()
                    button.bindButtonData(binding.currentData
                        ?.collapseButtonConfig?.button, R.dimen.sushi_spacing_micro)
                    binding.currentData?.defaultIsExpanded = true
                }
            }
            5 -> {
                val fragment = target as ZV2ImageTextSnippetType40
                // Same callback as the default branch of the action listener, but with the bottom
                // container's primary buttonData.
                fragment.interaction?.onZV2ImageTextSnippetType40ButtonClicked(
                    fragment.currentData?.bottomContainer?.buttonData?.clickAction,
                    fragment.currentData?.bottomContainer?.buttonData
                )
            }
            else -> {
                val binding = target as ZV3ImageTextSnippetType25

                // Each step is null-safe, and without a radioDropdownObject the click does
                // nothing.
                val interactableData = binding.currentData
                val interactiveSnippetType3 = interactableData?.interactiveSnippetData
                val radioDropdownObject = interactiveSnippetType3?.radioDropdownObject

                // Create the dropdown window
                if (radioDropdownObject != null) {
                    // The scroll view is the popup's content; it fills the viewport and gets equal
                    // top and bottom padding of size_6.
                    var dropdownScrollView = NestedScrollView(binding.context)
                    dropdownScrollView.isFillViewport = true
                    dropdownScrollView.setPadding(
                        0,
                        dropdownScrollView.context.resources.getDimensionPixelOffset(R.dimen.size_6),
                        0,
                        dropdownScrollView.context.resources.getDimensionPixelOffset(R.dimen.size_6),

                        )
                    // Row height is measured from the first option's title, using the option
                    // padding and 12, the same text size the rows use below.
                    val heightPerItem = getItemSafely(0, radioDropdownObject.options)
                        ?.title.dpToSp(
                            binding.optionPadding,
                            12
                        )
                    // With more than five options the popup is capped at five rows and scrolls,
                    // e.g. 8 options with a 40px row give a 200px height; with five or fewer, or
                    // null options, it wraps its content. The final true makes the popup
                    // focusable.
                    var dropdownWindow = PopupWindow(
                        dropdownScrollView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        if (radioDropdownObject.options?.size?:0 > 5) (heightPerItem * 5).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    )
                    dropdownWindow.elevation = 10f // Popup elevation

                    // Create the LinearLayout to hold the options
                    val dropdownLayout = LinearLayout(binding.context)
                    dropdownLayout.removeAllViews()
                    dropdownLayout.orientation = LinearLayout.VERTICAL

                    // Rounded, stroked background for the popup
                    setRoundedBackground(
                        dropdownScrollView,
                        binding.context.getColorFromToken(
                            ColorToken.COLOR_SURFACE_PRIMARY),
                        binding.context.resources.getDimension(R.dimen.dimen_16),
                        binding.context.resources.getColor(R.color.sushi_grey_100),
                        binding.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                    )
                    // Add options as TextViews inside the popup LinearLayout
                    radioDropdownObject.options?.forEachIndexed { index, option ->
                        val textView = ZTextView(binding.context).apply {
                            // Each row shows its option title at size 12 in grey 800, with the
                            // same padding on all four sides.
                            setTextData(
                                ZTextData.create(
                                    12,
                                    option.title,
                                    defaultTextColor = R.color.sushi_grey_800
                                )
                            )
                            setPadding(
                                binding.optionPadding,
                                binding.optionPadding,
                                binding.optionPadding,
                                binding.optionPadding
                            )
                        }
                        // The row is added before its width is set because addView is what gives
                        // it layoutParams. The width then follows the anchor's measured width, or
                        // defaultOptionWidth when there is no anchor.
                        dropdownLayout.addView(textView)
                        textView.apply {
                            layoutParams?.width = binding.dropdownAnchorView?.measuredWidth ?: binding.defaultOptionWidth
                            setOnClickListener {
                                // Picking an option copies its title and id into the selected
                                // filter and marks the dropdown closed. It then passes the updated
                                // object back through updateDropdownData and dismisses the popup
                                // captured from the outer scope.
                                radioDropdownObject.metaData?.selectedFilter?.title = option.title
                                radioDropdownObject.metaData?.selectedFilter?.id = option.id
                                radioDropdownObject.metaData?.isOpen = false
                                binding.updateDropdownData(radioDropdownObject)
                                dropdownWindow.dismiss()
                            }
                        }
                        // Separators go only between rows, so n options give n minus 1 dashed
                        // lines; e.g. 3 options lay out as row, line, row, line, row.
                        if (index < radioDropdownObject.options!!.size - 1) {
                            dropdownLayout.addView(GenericSeparatorView(binding.context).apply {
                                setData(SnippetConfigSeparatorType("dashed"))
                            })
                        }
                    }
                    // The layout is attached to the scroll view only after every row and separator
                    // has been added.
                    dropdownScrollView.addView(dropdownLayout)
                    // Show popup below the snippet
                    dropdownWindow.showAsDropDown(binding)
                }
            }
        }
    }
}
