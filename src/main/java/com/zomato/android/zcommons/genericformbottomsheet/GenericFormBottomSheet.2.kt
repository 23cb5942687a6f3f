package com.zomato.android.zcommons.genericformbottomsheet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.k0
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.android.zcommons.popups.CustomAlertHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.SelectableData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.OpenTableReservationPageData
import com.zomato.ui.lib.data.action.QueryParamItem
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UploadPhotoActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.data.interfaces.FormInteractionListener
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineParamsHelper
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import org.json.JSONObject

// Bottom sheet that renders a generic form and routes its action items.
open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(),
    FormInteractionListener {

    /**
     * Implemented by the hosting parent fragment or activity; "send_back_result" tries the parent
     * fragment first, then the activity.
     */
    interface GenericFormBottomSheetListener {
        fun onClose()
        fun onActionClick(actionItemData: ActionItemData?)
        fun onStickySnippetClicked(stickySnippetData: BottomStickySnippetData)
    }

    companion object {

        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String,
        ) = GenericFormBottomSheet().apply {
            // The form data is stored under "init_model", so GenericFormBottomSheetData must stay
            // Serializable for the bundle to accept it.
            arguments = Bundle().apply {
                putSerializable("init_model", genericFormBottomSheetData)
                CommonsKitBottomSheetProviderFragment.addTag(this, commonsKitTag)
            }
        }
    }

    lateinit var constraintLayout: ConstraintLayout

    @JvmField
    var adapter: UniversalAdapter? = null
    @JvmField
    var viewModel: GenericFormBottomSheetVM? = null
    @JvmField
    var closeButton: ZIconFontTextView? = null
    lateinit var progress: ZProgressView
    lateinit var progress1: ZProgressView
    @JvmField
    var isLoading = false
    @JvmField
    var contactNameId: String = ""
    @JvmField
    var isAttached: Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    open fun handleAction(actionItemData: ActionItemData?, isFromParent: Boolean = false): Boolean {
        if (actionItemData != null) {
            when (actionItemData.actionType) {
                "open_generic_form_bottom_sheet" -> {
                    return if (isFromParent) {
                        (actionItemData.actionData as? GenericFormBottomSheetData)?.let {
                            // parentData is filled only when empty, so an existing parent chain is
                            // never overwritten.
                            if (it.parentData == null) it.parentData = viewModel?.getBottomSheetData
                            viewModel?.loadBottomSheetContent(it, null)
                        }
                        true
                    } else {
                        val bottomSheetData = actionItemData.actionData
                        if (bottomSheetData is GenericFormBottomSheetData &&
                            bottomSheetData.shouldOpenOverlappingBottomSheet == true) {
                            (actionItemData.actionData as? GenericFormBottomSheetData)?.let {

                                //creates new instance of genericFormBottomSheet and show new instance
                                val sheet = newInstance(it, commonsKitTag)
                                // The child fragment manager is only available while this fragment
                                // is added, and showing a sheet over a finishing or destroyed
                                // activity cannot succeed, so both are checked first.
                                takeIf { isAdded }?.run {
                                    activity?.takeUnless {
                                        it.isFinishing || it.isDestroyed }?.run {
                                        sheet.showSheet(childFragmentManager, "GenericFormBottomSheet")
                                    }
                                }
                            }
                            true
                        } else {
                            resolveActionItem(actionItemData)
                            true
                        }

                    }
                }
                "upload_photo_click_action" -> {
                    // Only the upload details are read here; no flow is started from this sheet.
                    (actionItemData.actionData as UploadPhotoActionData).run {
                        resId
                        resName
                        reviewId
                        feedbackId
                        triggerSource
                    }
                    return true
                }
                "open_photo_upload_flow" -> {
                    return if (isFromParent) {
                        (actionItemData.actionData as? GenericFormBottomSheetData)?.let {
                            if (it.parentData == null) it.parentData = viewModel?.getBottomSheetData
                            viewModel?.loadBottomSheetContent(it, null)
                        }
                        true
                    } else {
                        resolveActionItem(actionItemData)
                        true
                    }
                }
                "dismiss_page" -> {
                    // The sheet is reset before the nested action runs. "refresh_pages" goes
                    // through the communicator with a callback, and any other nested action
                    // re-enters handleAction.
                    initSheet()
                    (actionItemData.actionData as? ActionItemData)?.run {
                        if (actionType == "refresh_pages") {
                            AppContextHolder.communicator.handleRefreshPages(this, RefreshCallback(this@GenericFormBottomSheet))
                        } else {
                            handleAction(this)
                        }
                    }
                    return true
                }
                "dismiss" -> {
                    val actionData = actionItemData.actionData as? DismissActionData
                    // successAction runs only after the sheet has been reset.
                    initSheet()
                    actionData?.successAction?.run {
                        handleAction(this)
                    }
                    return true
                }
                "send_back_result" -> {
                    ((parentFragment as? GenericFormBottomSheetListener)
                        ?: (activity as? GenericFormBottomSheetListener))
                        .apply {
                            // apply returns the listener itself, so the run block below executes
                            // only when neither the parent fragment nor the activity is a
                            // listener. In that case the nested action is handled locally.
                            this?.onActionClick(actionItemData.actionData as? ActionItemData)
                        } ?: run {
                            (actionItemData.actionData as? ActionItemData)?.run {
                                handleAction(this)
                            }
                        }
                    initSheet()
                    return true
                }
                "show_bottom_snackbar" -> {
                    ((activity as? GenericFormBottomSheetListener)?.onActionClick(actionItemData))
                    return true
                }
                "open_table_reservation_page" -> {
                    val openTableReservationPageData = actionItemData.actionData as? OpenTableReservationPageData
                    val qParams = openTableReservationPageData?.queryParams as? MutableList<QueryParamItem>
                    (adapter?.items ?: mutableListOf()).forEach { item ->
                        if (item is HorizontalRvData) {
                            item.horizontalListItems?.forEach { horizontal ->
                                if (horizontal is SelectableData &&
                                    horizontal.isSelected == true && qParams != null) {

                                    // Each selected item inside a horizontal row adds one pair:
                                    // the row id and the selected item's id. For example, row
                                    // "time" with chip "slot_2" selected adds ("time", "slot_2").
                                    // Nothing is added when qParams is null.
                                    qParams.add(
                                        QueryParamItem(
                                            item.id,
                                            (horizontal as? Identifiable)?.id,
                                        )
                                    )
                                }

                            }
                        }
                    }
                    openTableReservationPageData?.queryParams = qParams
                    initSheet()
                    resolveActionItem(actionItemData)
                    return true
                }
                "show_custom_error_state" -> {
                    ((actionItemData.actionData as? ErrorType1Data)?.let {
                        showErrorState(it)
                    })
                    return true
                }
                "toggle_form_field_type_2_error_state" -> {
                    val toggleFormFieldType2ErrorState = actionItemData.actionData as? ToggleFormFieldType2ErrorState
                    // When no item has the snippetId, indexOf(null) yields -1 and nothing is
                    // posted.
                    val matchingItem = adapter?.items?.find { item ->
                        (item as? Identifiable)?.id == toggleFormFieldType2ErrorState?.snippetId
                    }
                    val index = adapter?.items?.indexOf(matchingItem)
                    if(index != null && index != -1 && index >= 0 &&
                        index < (adapter?.items?.size ?: 0) && matchingItem is FormFieldDataType2) {
                        // The update is posted to the RecyclerView's queue instead of being
                        // applied during the current call.
                        getRecyclerView().post(k0(this, index, toggleFormFieldType2ErrorState, 1))
                    }
                    // This is the only branch that reports the action as not consumed.
                    return false
                }
                "fetch_and_sync_contacts" -> {
                    handleActionItem(actionItemData, null)
                    return true
                }
                "submit_delivery_instructions" -> {
                    viewModel?.getBottomSheetData?.let { bottomSheetData ->
                        val buttonTextBackUp =
                            if (isAttached) getBottomButton2().text else getBottomButton().text
                        if (isAttached) {
                            getBottomButton2().text = ""
                            getBottomButton2().setOnClickListener(null)
                        } else {
                            getBottomButton().text = ""
                            getBottomButton().setOnClickListener(null)
                        }
                        if (isAttached) {
                            progress1.visibility = View.VISIBLE
                        } else if (isLoading) {
                            progress.visibility = View.VISIBLE
                        } else {
                            progress.visibility = View.GONE
                            progress1.visibility = View.GONE
                        }
                        ((actionItemData.actionData as? ApiCallActionData)?.apply {
                            // The existing postBody is parsed and merged with
                            // deliveryInstructionPostParams from the first
                            // "instruction_snippet_type_4" item; the type match is case-sensitive.
                            // Because putAll is used, instruction values win on shared keys. For
                            // example, postBody {"a":"1"} and params {"a":"2","b":"3"} give
                            // {"a":"2","b":"3"}.
                            bottomSheetData.items?.run {
                                firstOrNull { item ->
                                    (item.type.equals("instruction_snippet_type_4", false))
                                }
                            }?.let { instructionsV4Item ->
                                postBody = TimelineParamsHelper.parse(postBody).let { params ->
                                    params.putAll(
                                        TimelineParamsHelper.parse((instructionsV4Item.snippetData as? InstructionsV4Data)?.deliveryInstructionPostParams))
                                    JSONObject(params).toString()
                                }
                            }
                        }?.run submitApiCall@ {
                            // Called only when actionData is an ApiCallActionData.
                            submitApiCallAction(this@submitApiCall, buttonTextBackUp)
                        })
                    }
                    return true
                }
                "api_call_on_tap" -> {
                    submitFeedback(actionItemData)
                    return true
                }
                "custom_alert" -> {
                    (actionItemData.actionData as? AlertData)?.let {
                        CustomAlertHelper.showAlert(commonsKitTag, context, activity, it, null)
                    }
                    return true
                }

                "update_snippet" -> {
                    (actionItemData.actionData as? UpdateSnippetActionData).let { updateSnippetActionData ->
                        val snippet = adapter?.items?.find { item ->
                            (item as? Identifiable)?.id == updateSnippetActionData?.id
                        }
                        val index = adapter?.items?.indexOf(snippet)
                        if (index != null
                            && index != -1
                            && index >= 0
                            && index < (adapter?.items?.size ?: 0)) {
                            // Title and subtitle are copied only into an existing
                            // bottomContainerData. When the incoming data lacks them, they become
                            // null.
                            if (snippet is FormFieldDataType2) {
                                (updateSnippetActionData?.data?.snippetData as? FormFieldDataType2).let { snippetModel ->
                                    snippet.bottomContainerData?.apply {
                                        titleData = snippetModel?.bottomContainerData?.titleData
                                    }
                                    snippet.bottomContainerData?.apply {
                                        subtitleData = snippetModel?.bottomContainerData?.subtitleData
                                    }
                                    getRecyclerView().post(UpdateSnippetRunnable(this, index, updateSnippetActionData))
                                    return true
                                }
                            } else {
                                getRecyclerView().post(
                                    SheetCallbackRunnable(this, 0, index, updateSnippetActionData)
                                )
                                return true
                            }
                        }

                    }
                    // Returns true even when no snippet with the id was found.
                    return true
                }

                "remove_snippets" -> {
                    (actionItemData.actionData as? RemoveSnippetItemActionData)?.let {
                        val sourceIds = it.snippetIds
                        val afterRemoveCallback = it.afterRemoveCallback
                        // Collects every item whose id matches any of snippetIds. An id listed
                        // twice adds its items twice.
                        val snippetsToRemove = adapter?.items?.run {
                            val list = mutableListOf<UniversalRvData>()
                            sourceIds?.forEach { id ->
                                list.addAll(
                                    filter { item ->
                                        id == (item as? Identifiable)?.id
                                    }
                                )
                            }
                            list
                        }
                        snippetsToRemove?.forEach { snippet ->
                            adapter?.removeItem(snippet)
                        }
                        // Posted so the adapter refresh and afterRemoveCallback run after all
                        // removals, and the callback sees the updated list.
                        ViewUtils.postOnView(getRecyclerView()) {
                            adapter?.notifyDataSetChanged()
                            afterRemoveCallback?.invoke()
                        }
                    }
                    return true
                }
            }
        }
        // Reached for a null action and for any action type not matched above.
        resolveActionItem(actionItemData)
        return true
    }

}
