package com.zomato.android.zcommons.genericformbottomsheet

import androidx.compose.foundation.text.y
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.ApiCallHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.PayloadHolder
import com.zomato.ui.atomiclib.data.interfaces.SelectableSnippet
import com.zomato.ui.atomiclib.data.interfaces.SnippetsHolder
import com.zomato.ui.atomiclib.utils.ActivityStateChecker
import com.zomato.ui.atomiclib.utils.SelectableData
import com.zomato.ui.atomiclib.utils.SelectableIdData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.interfaces.ActionItemListener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetItemDataType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import java.io.Serializable
import java.lang.ref.WeakReference

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ActionItemListener {

    var constraintLayout: ConstraintLayout? = null
    var tabSnippet: ZTabSnippetType5? = null
    var adapter: UniversalAdapter? = null
    var bottomSheetData: GenericFormBottomSheetData? = null
    var viewModel: GenericFormBottomSheetVM? = null
    var contactPhoneId: String = ""
    var closeButton: ZIconFontTextView? = null

    fun handleItemClick(clickedItem: Serializable?) {

        when (viewModel?.getBottomSheetData?.pageId) {
            CINEMA_PAGE_ID, CINEMA_EDIT_PAGE_ID -> {
                if (clickedItem is SelectableIdData) {
                    // Re-tapping the selected tag is ignored, and a null id is refused because the
                    // id comparison below would otherwise select every tag whose id is also null.
                    if (clickedItem.isInactive == true || clickedItem.isSelected == true || clickedItem.id == null) return
                    var previousIndex = -1
                    var currentIndex = -1

                    val horizontalList =
                        (adapter?.items?.find { it is HorizontalRvData } as? HorizontalRvData)?.horizontalListItems?.filterIsInstance<SelectableIdData>()
                    horizontalList?.forEachIndexed { index, tag ->
                        if (tag.isSelected == true) previousIndex = index
                        // Every tag is reassigned, so after the loop only tags whose id matches
                        // the clicked one stay selected.
                        tag.isSelected = tag.id == clickedItem.id
                        if (tag.isSelected == true) {
                            if (!isCinemaFlow()) {
                                // The bottom button's action becomes the selected tag's payload;
                                // it becomes null when that payload is not an ActionItemData.
                                viewModel?.getBottomSheetData?.bottomButton?.clickAction = (tag as? PayloadHolder)?.payload as? ActionItemData
                            }
                            currentIndex = index
                        }
                    }
                    // In cinema flow every FormFieldDataType2 row is re-reported to the view
                    // model; otherwise the bottom button is enabled.
                    if (isCinemaFlow()) {
                        adapter?.items?.filterIsInstance<FormFieldDataType2>()?.forEach {
                            viewModel?.onFormFieldType2SnippetInteracted(it, null, null)
                        }
                    } else {
                        viewModel?.updateButtonState(true)
                    }

                    // Posted so both rows redraw after this click is handled; -1 means no row was
                    // found and that side is skipped.
                    getRecyclerView().post {
                        if (previousIndex != -1) adapter?.notifyItemChanged(previousIndex)
                        if (currentIndex != -1) adapter?.notifyItemChanged(currentIndex)
                    }
                } else if (clickedItem is ActionItemData) {
                    handleAction(clickedItem, true)
                }
            }

            TRAIN_PAGE_ID, EVERYDAY_PAGE_ID -> {
                if (clickedItem is SelectableIdData) {
                    // Unlike the cinema branch, a null id is not rejected here.
                    if (clickedItem.isInactive == true || clickedItem.isSelected == true) return
                    var previousIndex = -1
                    var currentIndex = -1
                    // Indexes here are adapter positions, so they feed notifyItemChanged and the
                    // scroll directly.
                    adapter?.items?.forEachIndexed { index, item ->
                        (item as? SelectableIdData)?.let { boxedHorizontalItem ->
                            if (boxedHorizontalItem.isSelected == true) previousIndex = index
                            boxedHorizontalItem.isSelected = boxedHorizontalItem.id == clickedItem.id

                            if (boxedHorizontalItem.isSelected == true) {
                                currentIndex = index

                                (item as? SnippetsHolder)?.snippets?.forEach {
                                    (it as? ZV3ImageTextSnippetDataType25)?.isSelected = false
                                }

                                // The scroll is deferred by 10 ms instead of running inside the
                                // selection loop.
                                getRecyclerView()?.postDelayed({ getRecyclerView().smoothScrollToPosition(index) }, 10L)
                            }

                            // selectedTabInfo pairs the id of the tab at selectedTabPosition, with
                            // -1 passed when tabSnippet is null, with the newly selected item's
                            // id.
                            val data = (viewModel?.bottomSheetTabLD?.value?.tabSnippet?.snippetData as? TabSnippetType5Data)
                            if (boxedHorizontalItem.isSelected == true) {
                                viewModel?.let {
                                    it.selectedTabInfo = TabSelectedInfo(
                                        data?.items?.let { tabItems ->
                                            (ActivityStateChecker.getItemOrNull(tabSnippet?.selectedTabPosition ?: -1, tabItems) as? TabSnippetItemDataType5)?.id
                                        },
                                        boxedHorizontalItem.id,
                                    )
                                }
                            }
                        }
                    }

                    getRecyclerView().post {
                        if (previousIndex != -1) adapter?.notifyItemChanged(previousIndex)
                        if (currentIndex != -1) adapter?.notifyItemChanged(currentIndex)
                    }
                    // Called right after the redraws are posted, before they run.
                    refreshSelection()
                } else {
                    // Selected, active item inside the selected column snippet
                    val selectedColumnSnippet = (
                        adapter?.items?.filter {
                            // The first selected row is taken; if it is not a SnippetsHolder
                            // nothing is resolved.
                            it is SelectableSnippet || it is SelectableData
                        }?.find {
                            (it as? SelectableSnippet)?.let { snippet -> snippet.isSelected == true } == true ||
                                (it as? SelectableData)?.let { snippet -> snippet.isSelected == true } == true
                        } as? SnippetsHolder
                        )?.snippets?.filterIsInstance<SelectableIdData>()
                        ?.find {
                            it.isSelected == true && it.isInactive != true
                        }

                    // Train flow submits the clicked action as feedback; other pages resolve the
                    // payload of the active selected item, and a null payload is dropped by
                    // resolveActionItem.
                    when (viewModel?.getBottomSheetData?.pageId) {
                        TRAIN_PAGE_ID -> {
                            (clickedItem as? ActionItemData)?.let { submitFeedback(it) }
                        }

                        else -> resolveActionItem((selectedColumnSnippet as? PayloadHolder)?.payload as? ActionItemData)
                    }
                }
            }
        }
    }

    fun handleDismiss() {
        viewModel?.getBottomSheetData?.let { bottomSheetData ->
            if (y.a != null) {
                AtomicInitConfig.interactionProvider.trackInteraction(
                    atomicBaseModel = bottomSheetData,
                    interactionType = "page_dismiss",
                )
            }
        }
        (bottomSheetData?.dismissAction ?: viewModel?.getBottomSheetData?.dismissAction)?.let { actionItemData ->
            if (actionItemData.actionType == "api_call_on_tap") {
                // Fired without a loader; the activity is held weakly so the call does not keep it
                // alive.
                ApiCallHelper.makeApiCall(
                    tag = TAG,
                    data = actionItemData.actionData as? ApiCallActionData,
                    activityReference = WeakReference(activity),
                    showLoader = false,
                )
            } else {
                handleAction(actionItemData, true)
            }
        }
    }

    fun initSheet() {
        prepareSheet()
        updateUi()

        // The auto-dismiss check runs only after the sheet is prepared and the UI is updated, and
        // only while the activity is valid.
        if (!ActivityStateChecker.isActivityInvalid(activity)) {
            shouldAutoDismissOnFailure()
        }
    }

    fun resolveActionItem(resolvingData: ActionItemData?) {
        // Resolving is skipped once the fragment is detached or the activity is gone or finishing.
        if (!isAdded ||
            activity == null ||
            activity?.isDestroyed == true ||
            activity?.isFinishing == true ||
            resolvingData == null
        ) {
            return
        }

        resolveAction(
            data = resolvingData,
            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
            snippetConfig = null,
        )
    }

    open fun createSnippetHelper(): SnippetDividerDecoration = SnippetDividerDecoration(geometry = GenericFormSnippetDividerGeometry(this))

    companion object {
        private const val TRAIN_PAGE_ID = "train_flow"
        private const val CINEMA_PAGE_ID = "cinema_flow"
        private const val CINEMA_EDIT_PAGE_ID = "everyday_edit_schedule"
        private const val EVERYDAY_PAGE_ID = "everyday_schedule"
    }
}
