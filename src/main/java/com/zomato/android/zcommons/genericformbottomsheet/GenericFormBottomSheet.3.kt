package com.zomato.android.zcommons.genericformbottomsheet

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.zomato.district.R
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.locationkit.utils.LocationHelper
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.ZCommonsKit
import com.zomato.android.zcommons.permissions.ContactsPermissionDialog
import com.zomato.android.zcommons.permissions.ContactsRationaleDialog
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.utils.ActionResolver
import com.zomato.android.zcommons.utils.ApiCallHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.ApiCallback
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.AddContactActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.showDialogFragment
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.interfaces.ActionItemListener
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckBoxSnippetType4
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data
import okhttp3.Request
import org.json.JSONObject

class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ActionItemListener {
    interface ActionCallbacks {
        fun onActionItemClicked(actionItemData: ActionItemData?)

        fun onDismissed()

        fun onStickySnippetClicked(snippetData: BottomStickySnippetData)
    }

    private var viewModel: GenericFormBottomSheetVM? = null
    private lateinit var progress: ZProgressView
    private lateinit var progress1: ZProgressView
    private var isAttached: Boolean = false
    private var isLoading: Boolean = false
    private lateinit var coordinatorLayout: CoordinatorLayout
    private var checkboxSnippet: ZCheckBoxSnippetType4? = null
    private lateinit var pageLoaderContainer: FrameLayout
    private var pendingAction: ActionItemData? = null
    private var contactNameId: String = ""
    private var contactPhoneId: String = ""
    private var fetchContactsActionItem: ActionItemData? = null

    fun submitApiCallAction(apiCallActionData: ApiCallActionData, buttonText: CharSequence) {
        // When the page holds an OTP field, its current text is merged into the post body. Keys
        // from the field overwrite same-named keys already in the body.
        val textChangeListener = viewModel?.pageContent?.value?.find {
            it is OtpFieldSnippetType1Data
        } as? OtpFieldSnippetType1Data

        if (textChangeListener != null) {
            val updatedPostBodyMap =
                ActionResolver.getPostBodyMap(apiCallActionData.postBody, commonsKitTag).toMutableMap()
            updatedPostBodyMap.putAll(textChangeListener.getBodyMap(textChangeListener.currentText))
            apiCallActionData.postBody = BaseGsonParser.toJsonString(updatedPostBodyMap, commonsKitTag)
        }

        ApiCallHelper.makeApiCall(
            commonsKitTag,
            apiCallActionData,
            object : ApiCallback<Any>() {
                override fun onFailure(throwable: Throwable?) {
                    val connectivityManager =
                        ZCommonsKit.application.getSystemService("connectivity") as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    // A throwable's own message takes precedence. This text is only used when that
                    // message is null, and its wording depends on whether a network is connected.
                    val noIntMessage = if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        ResourceUtils.getString(R.string.something_went_wrong_generic)
                    } else {
                        ResourceUtils.getString(R.string.app_no_internet_message)
                    }
                    val message = throwable?.message ?: noIntMessage
                    handleAction(
                        ActionItemData(
                            "show_toast",
                            ToastActionData(message)
                        ),
                        true
                    )
                    restoreUi()
                }

                override fun onSuccess(response: Any) {
                    try {
                        // Restores the button before any action runs. Failure and the catch path
                        // restore it again through onFailure.
                        restoreUi()
                        val jsonObject =
                            getGson().toJsonTree(response).asJsonObject
                        val submitResponse = getGson().fromJson(
                            jsonObject,
                            GenericFormBottomSheetData.SubmitResponseData::class.java
                        )
                        // A null parsed response also enters this branch. The !! then throws into
                        // the catch below, which reports a generic failure.
                        if (submitResponse?.successAction == null && submitResponse?.isSuccess != true) {
                            handleAction(
                                submitResponse!!.failureAction ?: apiCallActionData.failureAction,
                                true
                            )
                            return
                        }
                        val successActionList = submitResponse!!.successActionList
                        // Starts as true, so an empty successActionList still reaches the dismiss
                        // check.
                        var shouldDelay = true
                        if (successActionList != null) {
                            // the result of the last action decides whether the sheet is dismissed
                            for (action in successActionList) {
                                // Each action overwrites shouldDelay, so only the last action's
                                // result counts.
                                shouldDelay = handleAction(action, true)
                            }
                        } else {
                            shouldDelay = handleAction(
                                submitResponse.successAction ?: apiCallActionData.successAction,
                                false
                            )
                        }
                        if (shouldDelay) {
                            // The sheet stays open only when the flag is explicitly true. Null and
                            // false both dismiss it.
                            if (viewModel?.getBottomSheetData?.shouldNotDismissOnCheckoutTap != null &&
                                viewModel?.getBottomSheetData?.shouldNotDismissOnCheckoutTap != false
                            ) {
                                return
                            }
                            dismissSheet()
                        }
                    } catch (e: Exception) {
                        if (androidx.compose.foundation.text.y.a != null) {
                            CrashLogger.logException(e)
                        }
                        // Passing null makes the toast text fall back to the connectivity-based
                        // message instead of the exception's message.
                        onFailure(null)
                    }
                }

                private fun restoreUi() {
                    // This must pick the same button that submitFeedback cleared, and both use
                    // isAttached to choose it.
                    if (isAttached) {
                        getStickySubmitButton().text = buttonText
                    } else {
                        getSubmitButton().text = buttonText
                    }
                    progress.visibility = View.GONE
                    progress1.visibility = View.GONE
                    refreshButtonState()
                }
            }
        )
    }

    fun handleActionItem(actionItemData: ActionItemData, callback: ActionCallback?) {
        if (kotlin.text.g_2.u(actionItemData.actionType, "add_contact", false)) {
            val addContactData = actionItemData.actionData as? AddContactActionItemData
            contactNameId = addContactData?.nameId ?: ""
            contactPhoneId = addContactData?.phoneId ?: ""

            val canAccess = PermissionChecks.checkContactsPermission(this, coordinatorLayout)

            if (!canAccess) {
                // Without contacts access the action is kept in pendingAction and not run now. It
                // is cleared once access is granted.
                pendingAction = actionItemData
                return
            }
            pendingAction = null
        } else if (kotlin.text.g_2.u(actionItemData.actionType, "fetch_and_sync_contacts", false)) {
            // fails fast when the layout is not yet initialised
            coordinatorLayout
            val hasPermission = PermissionChecks.isContactsPermissionGranted()
            if (!hasPermission) {
                // While the fragment is detached or the activity is unusable, the request is only
                // stored in fetchContactsActionItem.
                if (!isAdded) {
                    fetchContactsActionItem = actionItemData
                    return
                }
                val activity = getActivity()
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    fetchContactsActionItem = actionItemData
                    return
                }
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_CONTACTS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val shouldShowRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)
                    // Dialog failures are ignored. The action is still stored below either way.
                    try {
                        if (shouldShowRationale) {
                            showDialogFragment(ContactsRationaleDialog())
                        } else {
                            showDialogFragment(
                                ContactsPermissionDialog()
                            )
                        }
                    } catch (e: Throwable) {
                    }
                    fetchContactsActionItem = actionItemData
                    return
                }
            }
            // Reached only when permission is granted, either through PermissionChecks or the
            // explicit READ_CONTACTS check.
            syncContacts(actionItemData)
            fetchContactsActionItem = null
            return
        }
        // Every remaining action type needs a live activity. Otherwise the action is dropped
        // without any feedback.
        val activity = if (isAdded) getActivity() else null
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        if (kotlin.text.g_2.u(actionItemData.actionType, "call_crystal_actions_api", false)) {
            pageLoaderContainer.visibility = View.VISIBLE
            resolveActionItem(
                actionItemData,
                FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                callback ?: object : ActionCallback {
                    override fun onStarted() {}

                    override fun onSuccess(apiCallActionResponse: ApiCallActionResponse?) {
                        pageLoaderContainer.visibility = View.GONE
                    }

                    override fun onFailure(
                        apiCallActionResponse: ApiCallActionResponse?,
                        request: Request?
                    ) {
                        pageLoaderContainer.visibility = View.GONE
                    }
                }
            )
        } else if (kotlin.text.g_2.u(actionItemData.actionType, "remove_snippets", false)) {
            removeSnippets(this, actionItemData)
        } else if (kotlin.text.g_2.u(actionItemData.actionType, "open_generic_form_bottom_sheet", false)) {
            handleAction(actionItemData, false)
        } else {
            resolveActionItem(
                actionItemData,
                FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                callback
            )
        }
    }

    fun submitFeedback(apiCallActionItem: ActionItemData) {
        val formData = viewModel?.getBottomSheetData ?: return
        var previousButtonTitle: CharSequence
        // Clearing the click listener stops a second submit while the request is in flight. The
        // saved title is restored by restoreUi.
        if (isAttached) {
            previousButtonTitle = getStickySubmitButton().text
            getStickySubmitButton().apply {
                text = ""
                setOnClickListener(null)
            }
        } else {
            previousButtonTitle = getSubmitButton().text
            getSubmitButton().apply {
                text = ""
                setOnClickListener(null)
            }
        }
        if (isAttached) {
            progress1.visibility = View.VISIBLE
        } else if (isLoading) {
            progress.visibility = View.VISIBLE
        } else {
            progress.visibility = View.GONE
            progress1.visibility = View.GONE
        }
        val feedbacks = buildFeedbacks(formData)
        val apiCall = apiCallActionItem.actionData as? ApiCallActionData ?: return
        // customData is sent as a JSON string such as {"feedbacks": [...], "location": {...}}.
        // "location" is added only when LocationHelper has an instance and a current location.
        apiCall.customData = JsonObject().apply {
            add("feedbacks", feedbacks)
            if (LocationHelper.instance != null) {
                LocationHelper.getCurrentLocation()?.let { currentLocation ->
                    add("location", getGson().toJsonTree(currentLocation))
                }
            }
        }.toString()
        checkboxSnippet?.let {
            try {
                val postBody = apiCall.postBody
                var parsedPostBodyMap: MutableMap<String?, Any?>? = null
                if (postBody != null) {
                    try {
                        val postBodyJsonMap: MutableMap<String?, Any?> =
                            BaseGsonParser.getGson(AdapterFactoryTypes.APP, "")
                                .fromJson(postBody, object : TypeToken<Map<String, Any?>>() {}.type)
                        parsedPostBodyMap = postBodyJsonMap
                    } catch (e: Exception) {
                        AtomicUiKit.logException(e)
                    }
                }
                // If postBody is absent or fails to parse, only the checkbox key is sent. For
                // example, {"a":1} with checkbox "agree" ticked becomes {"a":1,"agree":true}.
                val updatedPostBodyMap: MutableMap<String?, Any?> = parsedPostBodyMap ?: LinkedHashMap()
                updatedPostBodyMap[it.checkboxId] = it.checkBox.isChecked()
                apiCall.postBody = JSONObject(updatedPostBodyMap).toString()
            } catch (e: Exception) {
                AtomicUiKit.logException(e)
            }
        }
        // Hands over the pre-submit button title so it can be put back after the call finishes.
        submitApiCallAction(apiCall, previousButtonTitle)
    }

    fun isCinemaFlow(): Boolean = viewModel?.getBottomSheetData?.pageId == "cinema_flow"

    /**
     * These page ids are matched exactly. A null page id or an unknown one returns false.
     */
    fun isSpecialPageFlow(): Boolean {
        return when (viewModel?.getBottomSheetData?.pageId) {
            "train_flow",
            "cinema_flow",
            "everyday_edit_schedule",
            "table_reservation_flow",
            "everyday_schedule" -> true
            else -> false
        }
    }

    companion object {
        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String
        ): GenericFormBottomSheet = GenericFormBottomSheet().apply {
            // The form data is stored under "init_model" next to the kit tag, so the fragment's
            // arguments carry it.
            arguments = Bundle().apply {
                putSerializable("init_model", genericFormBottomSheetData)
                CommonsKitBottomSheetProviderFragment.setCommonsKitTag(this, commonsKitTag)
            }
        }
    }
}
