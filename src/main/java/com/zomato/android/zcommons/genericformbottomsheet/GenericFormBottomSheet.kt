/*
 * Shows a form in a bottom-sheet dialog fragment. The initial GenericFormBottomSheetData arrives
 * as the serializable "init_model" argument, a fragment-scoped GenericFormBottomSheetVMImpl turns
 * it into pages, and LiveData observers registered in onActivityCreated push rows, buttons, tabs
 * and overlays into views bound in onViewCreated. Taps and server responses come back as
 * ActionItemData and are routed by actionType through handleAction, handleActionItem or
 * handleItemClick, and unmatched types go to the shared resolver. A submit swaps the button label
 * for a loader, builds JSON from the current page and its parentData chain, posts it, and restores
 * the button before running the response's actions.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.text.y
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.NumberFormatUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.SnippetStepperDataProvider
import com.zomato.ui.atomiclib.utils.StepperPayload
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.UpdatePriceActionData
import com.zomato.ui.lib.data.interfaces.ActionItemListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.RendererViewHolder
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel2
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.recyclerview.widget.LinearLayoutManager
import android.annotation.SuppressLint
import androidx.media3.exoplayer.k0
import com.zomato.ui.atomiclib.utils.AtomicDialogFactory
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.SelectableData
import com.zomato.ui.atomiclib.utils.ViewUtils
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
import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.application.edition.commons.crashlogger.CrashLogger
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.locationkit.utils.LocationHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ZCommonsKit
import com.zomato.android.zcommons.permissions.ContactsPermissionDialog
import com.zomato.android.zcommons.permissions.ContactsRationaleDialog
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.utils.ActionResolver
import com.zomato.android.zcommons.utils.ApiCallHelper
import com.zomato.commons.network.ApiCallback
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.AddContactActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.showDialogFragment
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data
import okhttp3.Request
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.eduikit.filters.modal.ModalClickListener
import com.application.zomato.eduikit.textfieldsnippet.type2.TextFieldClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseinterface.ClickActionHost
import com.zomato.android.zcommons.bottomsheets.BottomSheetClickListener
import com.zomato.commons.helpers.ActionHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.bindZTextData
import com.zomato.ui.atomiclib.utils.findActivity
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageFromData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetListener
import com.zomato.ui.lib.utils.LayoutAnimationHelper
import com.zomato.ui.atomiclib.data.interfaces.PayloadHolder
import com.zomato.ui.atomiclib.data.interfaces.SelectableSnippet
import com.zomato.ui.atomiclib.data.interfaces.SnippetsHolder
import com.zomato.ui.atomiclib.utils.ActivityStateChecker
import com.zomato.ui.atomiclib.utils.SelectableIdData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetItemDataType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import java.io.Serializable
import java.lang.ref.WeakReference
import android.content.Context
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.android.zcommons.bottomsheets.BottomSheetHelper
import com.zomato.android.zcommons.utils.BottomSheetEventSource
import com.zomato.commons.events.EventBus
import com.zomato.lifecycle.LiveDataBinder
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.DeviceUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.setSectionPadding
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type75.V3ImageTextViewRendererType75
import com.zomato.ui.lib.organisms.snippets.onboarding.OnboardingFieldsVR
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.onboarding.TextSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonVRType7
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5VR
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2VR
import com.zomato.ui.lib.snippets.loaderVR.GenericLoaderVR
import com.zomato.ui.lib.utils.ViewRendererUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.AudioPlayerRecorderVR
import com.application.edition.commons.utils.EmptySnippetRenderer
import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.lifecycle.Lifecycle
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.android.zcommons.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.RecyclerViewWrapper
import com.zomato.ui.lib.data.SelectCountryCodeActionResultData
import com.zomato.ui.lib.data.action.FetchContactsActionItemData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldViewRenderer
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.android.zcommons.apiservice.ApiService
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSectionDecoration
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.zomato.android.zcommons.init.ClickActionRegistry
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.utils.InactivatableRvData
import com.zomato.ui.atomiclib.utils.SelectableRvData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListHolder
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.RadioButton7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.GenericBottomSheetSpacingProvider

// Bottom sheet that renders a generic form and routes its action items.
open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    ActionItemListener,
    FormInteractionListener {

    /**
     * Sheet data as first supplied, read from "init_model" by initializeViewModel and again by
     * onActivityCreated. Most reads prefer viewModel?.getBottomSheetData, the page currently
     * shown, and fall back to this field (updateUi, getSheetType); handleDismiss does the reverse
     * and prefers this field's dismissAction.
     */
    internal var bottomSheetData: GenericFormBottomSheetData? = null
    internal lateinit var crossButton: ZIconFontTextView
    internal lateinit var crossButtonContainer: FrameLayout
    private lateinit var dataContainer: View
    internal lateinit var bottomButton: ZButton
    internal lateinit var bottomButton2: ZButton
    /**
     * add_contact action held while the contacts permission is missing. onRequestPermissionsResult
     * resolves it when request code 9 comes back granted, and clears it in every outcome that
     * includes READ_CONTACTS.
     */
    private var pendingAction: ActionItemData? = null
    internal lateinit var bottomButtonContainer2: FrameLayout
    internal lateinit var bottomButtonContainer: FrameLayout
    internal var adapter: UniversalAdapter? = null
    private var bottomDivider: View? = null
    internal var viewModel: GenericFormBottomSheetVM? = null
    internal lateinit var bottomContainer: LinearLayout
    private var errorView: GenericFormErrorView? = null
    internal var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    /**
     * fetch_and_sync_contacts action kept while a permission request is pending or the fragment
     * cannot show dialogs. A granted result resolves it again, any other result resolves its
     * FetchContactsActionItemData.failureAction, and both paths clear it.
     */
    private var fetchContactsActionItem: ActionItemData? = null
    private lateinit var header: View
    private var footerLayout: LinearLayout? = null
    private var progressView: ZProgressView? = null
    private var refreshView: ZProgressView? = null
    internal lateinit var recyclerView: RecyclerView
    internal var recyclerViewContainer: FrameLayout? = null
    private lateinit var backButton: ZIconFontTextView
    internal lateinit var closeButton: ZIconFontTextView
    private var subtitle: ZTextView? = null
    private var subtitleText: ZTextView? = null
    private var ctaButton: ZButton? = null
    /**
     * Chooses which button a submit takes over: true means bottomButton2 with progress1, false
     * means bottomButton with progress. submitFeedback, submit_delivery_instructions and restoreUi
     * must see the same value, or the label saved before the call is put back onto the other
     * button. handleBottomButtonClick and prepareSheet set it to false.
     */
    private var isAttached: Boolean = false
    internal var animatorSet: AnimatorSet? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    internal var tabSnippet: ZTabSnippetType5? = null
    internal var constraintLayout: ConstraintLayout? = null
    internal var bottomStickySnippetSeparator: View? = null
    internal var bottomStickySnippetContainer: FrameLayout? = null
    internal var bottomSnippetStubContainer: FrameLayout? = null
    internal var checkboxSnippet: com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View? = null
    internal var viewHolder: RendererViewHolder? = null
    internal lateinit var horizontalButtonsLinearLayout: LinearLayout

    internal lateinit var leftBottomButton: View
    internal lateinit var rightBottomButton: View
    private var actionsLayout: LinearLayout? = null
    internal lateinit var separator: NitroZSeparator
    internal var commonsKitTag: String? = null
    private lateinit var pageLoaderContainer: FrameLayout
    private val animController = CommonsBaseAnimControllerImpl()
    /**
     * Request code of the contact picker started by syncContacts; onActivityResult matches it to
     * read the picked contact.
     */
    private val requestCode = 1001
    internal val bottomPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_12)
    private val zeroSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
    private val lifecycleObserver = ZLifecycleObserver()
    private var formKey: String = ""
    private var formValue: String = ""
    /**
     * Set to true by handleBottomButtonClick and reset by prepareSheet. When isAttached is false,
     * this flag decides whether a submit shows progress or hides both loaders, so a submit started
     * from the bottom button shows progress.
     */
    private var isLoading: Boolean = false
    /**
     * Latest impression job from notifyCompletelyVisibleItemEvent. A new idle scroll cancels it if
     * it is still active, so only the last resting position is reported.
     */
    private var scrollJob: Job? = null
    private var audioRecordingViewModel: AudioRecordingViewModel2? = null
    private var audioPlayerViewModel: AudioPlayerViewModel2? = null

    /**
     * Starts as the white sushi colour and is replaced in onViewCreated by the theme's primary
     * background token. setColors falls back to it when there is no context, and onActivityCreated
     * uses it when the data has no bgColor.
     */
    var backgroundColor = ResourceUtils.getColor(context, R.color.sushi_white)
    open val isDraggable: Boolean = true

    /**
     * The listener is created once per fragment instance, not once per view. The same object is
     * attached each time the view is created.
     */
    // Reports the completely visible items once scrolling has stopped
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Dragging and settling states are ignored. Each settle triggers one report, and
            // notifyCompletelyVisibleItemEvent cancels a report still running from the previous
            // settle.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyCompletelyVisibleItemEvent(this@GenericFormBottomSheet)
            }
        }
    }

    private val formCallback = GenericFormBottomSheetCallback(this, 0)

    /**
     * Used by the custom error overlay's button. It passes isFromParent = true, so an
     * open_generic_form_bottom_sheet action from that button loads into this sheet's view model
     * instead of opening another sheet.
     */
    private val actionListener = object : FormActionListener {
        override fun onAction(data: ActionItemData?) {
            handleAction(data, true)
        }
    }

    /**
     * Looked up on the host context: showStickySnippet calls onStickySnippetClicked on the context
     * when the context implements this interface.
     */
    interface ActionCallbacks {
        fun onActionClick(actionItem: ActionItemData?)
        fun onClose()
        fun onStickySnippetClicked(data: BottomStickySnippetData)
    }

    /**
     * Delegates to animController. The same controller answers getAnimationValue and receives the
     * lifecycle changes from onPause and onResume.
     */
    final override suspend fun animateViews(
        context: RecyclerView,
        adapter: UniversalAdapter,
        onScrollListener: View?,
        onSuccess: Function1<*, *>,
        onFailure: Function1<*, *>,
        onCancel: Function1<*, *>,
        onComplete: Function1<*, *>?
    ): Unit = animController.animateViews(context, adapter, onScrollListener, onSuccess, onFailure, onCancel, onComplete)

    /**
     * progress belongs to bottomButton and progress1 to bottomButton2. Both are bound in
     * onViewCreated. prepareSheet checks only whether progress is initialised before it touches
     * either one, so the two must stay bound together.
     */
    lateinit var progress: ZProgressView
    lateinit var progress1: ZProgressView
    /**
     * Name and phone field ids copied from add_contact data. onActivityResult sends them, together
     * with the picked contact, to the first FormFieldDataType2 row. Each is an empty string when
     * the action carried none.
     */
    @JvmField
    var contactNameId: String = ""
    private var contactPhoneId: String = ""
    private lateinit var gbsCustomErrorOverlay: GenericFormErrorView
    internal lateinit var container: LinearLayout
    private lateinit var shadowView: View
    /**
     * Registered with EventBus for BottomSheetEventSource in onActivityCreated and unregistered in
     * onDestroy; both calls must use this same instance.
     */
    val callback: FormSheetEventObserver = FormSheetEventObserver(this, 0)
    private lateinit var titleSubtitleContainer: LinearLayout

    /**
     * Looked up for send_back_result (parent fragment first, then activity), for
     * show_bottom_snackbar (activity only) and for onClose in onDestroy (context).
     */
    interface GenericFormBottomSheetListener {
        fun onClose()
        fun onActionClick(actionItemData: ActionItemData?)
        fun onStickySnippetClicked(stickySnippetData: BottomStickySnippetData)
    }

    /**
     * Dispatches on actionType and returns whether the caller may close the sheet afterwards:
     * submitApiCallAction's onSuccess dismisses only when the last handled action returned true.
     * Every branch returns true except toggle_form_field_type_2_error_state, which returns false
     * so that a field error keeps the sheet open. isFromParent = true makes
     * open_generic_form_bottom_sheet and open_photo_upload_flow load the new page into this
     * sheet's view model; false sends them elsewhere. A null item or an unmatched type goes to
     * resolveActionItem and returns true.
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun handleAction(actionItemData: ActionItemData?, isFromParent: Boolean = false): Boolean {
        if (actionItemData != null) {
            when (actionItemData.actionType) {
                "open_generic_form_bottom_sheet" -> {
                    return if (isFromParent) {
                        (actionItemData.actionData as? GenericFormBottomSheetData)?.let {
                            // Chains the new page to the current one only when it has no parent
                            // yet. This lets buildFormDataJson walk back and include earlier
                            // pages' inputs, and lets clearPillSelections restore the parent's
                            // items, button and header.
                            if (it.parentData == null) it.parentData = viewModel?.getBottomSheetData
                            viewModel?.loadBottomSheetContent(it, null)
                        }
                        true
                    } else {
                        val bottomSheetData = actionItemData.actionData
                        // With shouldOpenOverlappingBottomSheet true, a new sheet is shown on this
                        // sheet's childFragmentManager, on top of this one; otherwise the action
                        // goes to the shared resolver.
                        if (bottomSheetData is GenericFormBottomSheetData &&
                            bottomSheetData.shouldOpenOverlappingBottomSheet == true) {
                            (actionItemData.actionData as? GenericFormBottomSheetData)?.let {

                                //creates new instance of genericFormBottomSheet and show new instance
                                val sheet = newInstance(it, commonsKitTag)
                                // The child manager is used only while this fragment is added and
                                // its activity is neither finishing nor destroyed. Otherwise
                                // nothing is shown, but true is still returned.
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
                    // Follows the same loading rule as open_generic_form_bottom_sheet on the
                    // parent path; the payload must be GenericFormBottomSheetData or nothing
                    // loads.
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
                    // initSheet resets the loaders and closes the sheet when the activity is
                    // valid. The wrapped action then runs: refresh_pages goes to the communicator
                    // with a RefreshCallback, and anything else re-enters handleAction with
                    // isFromParent false.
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
                    // Closes through initSheet first, then runs DismissActionData.successAction,
                    // if any, through handleAction with isFromParent false.
                    val actionData = actionItemData.actionData as? DismissActionData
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
                            // apply returns its receiver, so the elvis branch runs only when
                            // neither the parent fragment nor the activity implements the
                            // listener; only then is the wrapped action handled here. The sheet is
                            // closed in either case.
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
                    // The whole item goes to the activity, not just its payload. When the activity
                    // does not implement the listener, the action is dropped.
                    return true
                }
                "open_table_reservation_page" -> {
                    // Selections can be appended only to a MutableList of QueryParamItem; any
                    // other queryParams value makes qParams null, so no selections are added.
                    val openTableReservationPageData = actionItemData.actionData as? OpenTableReservationPageData
                    val qParams = openTableReservationPageData?.queryParams as? MutableList<QueryParamItem>
                    (adapter?.items ?: mutableListOf()).forEach { item ->
                        if (item is HorizontalRvData) {
                            // Each selected item of each horizontal row adds one param of (row id,
                            // item id). For example, a row with id "slot" whose selected item has
                            // id "s2" adds QueryParamItem("slot", "s2").
                            item.horizontalListItems?.forEach { horizontal ->
                                if (horizontal is SelectableData &&
                                    horizontal.isSelected == true && qParams != null) {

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
                    // The sheet is closed before the reservation page is resolved with the
                    // extended params.
                    initSheet()
                    resolveActionItem(actionItemData)
                    return true
                }
                "show_custom_error_state" -> {
                    ((actionItemData.actionData as? ErrorType1Data)?.let {
                        // Only an ErrorType1Data payload shows the overlay; any other payload does
                        // nothing. showCustomError itself ignores the call while the bottom-button
                        // loader is visible.
                        showCustomError(it)
                    })
                    return true
                }
                "toggle_form_field_type_2_error_state" -> {
                    val toggleFormFieldType2ErrorState = actionItemData.actionData as? ToggleFormFieldType2ErrorState
                    // Finds the adapter row whose id equals snippetId and updates it only when
                    // that row is a FormFieldDataType2. The change is posted to the recycler view
                    // so it runs after any layout in progress.
                    val matchingItem = adapter?.items?.find { item ->
                        (item as? Identifiable)?.id == toggleFormFieldType2ErrorState?.snippetId
                    }
                    val index = adapter?.items?.indexOf(matchingItem)
                    if(index != null && index != -1 && index >= 0 &&
                        index < (adapter?.items?.size ?: 0) && matchingItem is FormFieldDataType2) {
                        getRecyclerView().post(k0(this, index, toggleFormFieldType2ErrorState, 1))
                    }
                    // Returning false keeps the sheet open when this action arrives among a
                    // submit's success actions.
                    return false
                }
                "fetch_and_sync_contacts" -> {
                    handleActionItem(actionItemData, null)
                    return true
                }
                "submit_delivery_instructions" -> {
                    // Needs the current page's data; without it nothing happens. The button label
                    // is saved and cleared and its click listener removed, so a second tap cannot
                    // start another submit while this one runs; restoreUi puts both back.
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
                        // Loader choice: if isAttached is true, progress1 shows; otherwise, if
                        // isLoading is true, progress shows; otherwise both stay hidden. After a
                        // bottom-button tap isAttached is false and isLoading is true, so progress
                        // shows.
                        if (isAttached) {
                            progress1.visibility = View.VISIBLE
                        } else if (isLoading) {
                            progress.visibility = View.VISIBLE
                        } else {
                            progress.visibility = View.GONE
                            progress1.visibility = View.GONE
                        }
                        ((actionItemData.actionData as? ApiCallActionData)?.apply {
                            // The post params of the first instruction_snippet_type_4 item are
                            // merged into postBody, and keys from the snippet overwrite equal
                            // keys. For example, {"a":"1"} plus {"a":"2","b":"3"} gives
                            // {"a":"2","b":"3"}. Without such an item, postBody is unchanged.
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
                            // Submits only when the payload is ApiCallActionData, passing the
                            // saved label on for restoreUi.
                            submitApiCallAction(this@submitApiCall, buttonTextBackUp)
                        })
                    }
                    return true
                }
                "api_call_on_tap" -> {
                    // submitFeedback attaches the form's inputs as feedbacks before making the
                    // call.
                    submitFeedback(actionItemData)
                    return true
                }
                "custom_alert" -> {
                    (actionItemData.actionData as? AlertData)?.let {
                        // The alert's button actions come back through handleAction with
                        // isFromParent = true. Without a context, no alert is shown.
                        context?.let { ctx -> AtomicDialogFactory.showAlertDialog(it, ctx, { action -> handleAction(action, true) }, null, {}) }
                    }
                    return true
                }

                "update_snippet" -> {
                    (actionItemData.actionData as? UpdateSnippetActionData).let { updateSnippetActionData ->
                        val snippet = adapter?.items?.find { item ->
                            (item as? Identifiable)?.id == updateSnippetActionData?.id
                        }
                        // Index of the row carrying the update's id. When no row matches, the list
                        // is left untouched and true is still returned.
                        val index = adapter?.items?.indexOf(snippet)
                        if (index != null
                            && index != -1
                            && index >= 0
                            && index < (adapter?.items?.size ?: 0)) {
                            // For a FormFieldDataType2 row, only the bottom container's title and
                            // subtitle are copied into the existing item before
                            // UpdateSnippetRunnable is posted. Any other row type is handed to
                            // SheetCallbackRunnable together with the whole update.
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
                    return true
                }

                "remove_snippets" -> {
                    (actionItemData.actionData as? RemoveSnippetItemActionData)?.let {
                        // Removes from the adapter every row whose id is listed. Unlike the
                        // removeSnippets path in handleActionItem, the view model's page data
                        // keeps these items. notifyDataSetChanged and afterRemoveCallback are
                        // posted to the recycler view, so both run on a later main-thread turn
                        // after the removals, with the callback after the refresh request.
                        val sourceIds = it.snippetIds
                        val afterRemoveCallback = it.afterRemoveCallback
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
                        ViewUtils.postOnView(getRecyclerView()) {
                            adapter?.notifyDataSetChanged()
                            afterRemoveCallback?.invoke()
                        }
                    }
                    return true
                }
            }
        }
        // Reached by a null item or an unmatched type; resolveActionItem ignores null.
        resolveActionItem(actionItemData)
        return true
    }

    /**
     * Makes the API call and finishes the submit. Every outcome passes through restoreUi, which
     * puts buttonText back on the button chosen by isAttached. If the page has an OTP field, its
     * current text is added to postBody first. Failures show a toast; successes run the response's
     * actions and may dismiss the sheet.
     */
    fun submitApiCallAction(apiCallActionData: ApiCallActionData, buttonText: CharSequence) {
        val textChangeListener = viewModel?.pageContent?.value?.find {
            it is OtpFieldSnippetType1Data
        } as? OtpFieldSnippetType1Data

        // The OTP snippet's body map is laid over the existing postBody, so its keys win on a
        // clash. Without an OTP snippet, postBody goes out unchanged.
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
                    // The throwable's message takes priority. Without one, the text depends on
                    // connectivity: a connected network gives the generic error, and no active or
                    // connected network gives the no-internet text. onSuccess's catch calls this
                    // with null to reach that choice.
                    val connectivityManager =
                        ZCommonsKit.application.getSystemService("connectivity") as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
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

                // restoreUi runs first, so the button comes back even when parsing or an action
                // throws. The response is turned into a Gson tree and read as SubmitResponseData.
                override fun onSuccess(response: Any) {
                    try {
                        restoreUi()
                        val jsonObject =
                            getGson().toJsonTree(response).asJsonObject
                        val submitResponse = getGson().fromJson(
                            jsonObject,
                            GenericFormBottomSheetData.SubmitResponseData::class.java
                        )
                        // No successAction and isSuccess not true counts as failure: the
                        // response's failureAction, or else the request's, is handled and the
                        // sheet stays open. A null parse result fails the !! below and ends in the
                        // catch.
                        if (submitResponse?.successAction == null && submitResponse?.isSuccess != true) {
                            handleAction(
                                submitResponse!!.failureAction ?: apiCallActionData.failureAction,
                                true
                            )
                            return
                        }
                        // A successActionList runs every action with isFromParent true, and an
                        // empty list leaves shouldDelay true, so the sheet is dismissed. Without a
                        // list, the single successAction, or else the request's, runs with
                        // isFromParent false. Example: [update_snippet,
                        // toggle_form_field_type_2_error_state] ends with false, so the sheet
                        // stays open.
                        val successActionList = submitResponse!!.successActionList
                        var shouldDelay = true
                        if (successActionList != null) {
                            // the result of the last action decides whether the sheet is dismissed
                            for (action in successActionList) {
                                shouldDelay = handleAction(action, true)
                            }
                        } else {
                            shouldDelay = handleAction(
                                submitResponse.successAction ?: apiCallActionData.successAction,
                                false
                            )
                        }
                        if (shouldDelay) {
                            // shouldNotDismissOnCheckoutTap set to true keeps the sheet open; null
                            // or false lets it close.
                            if (viewModel?.getBottomSheetData?.shouldNotDismissOnCheckoutTap != null &&
                                viewModel?.getBottomSheetData?.shouldNotDismissOnCheckoutTap != false
                            ) {
                                return
                            }
                            dismissSheet()
                        }
                    } catch (e: Exception) {
                        // The exception is logged only when y.a is non-null; the failure toast and
                        // button restore happen in every case.
                        if (androidx.compose.foundation.text.y.a != null) {
                            CrashLogger.logException(e)
                        }
                        onFailure(null)
                    }
                }

                // Reattaches the same click listener types that setupClickListeners installs, then
                // re-evaluates the enabled state from bottomButtonEnabledLD, treating a missing
                // value as enabled.
                private fun restoreUi() {
                    if (isAttached) {
                        getStickySubmitButton().text = buttonText
                        getStickySubmitButton().setOnClickListener(BottomSheetClickListener(this@GenericFormBottomSheet, 1))
                    } else {
                        getSubmitButton().text = buttonText
                        getSubmitButton().setOnClickListener(BottomButtonClickListener(this@GenericFormBottomSheet, 0))
                    }
                    progress.visibility = View.GONE
                    progress1.visibility = View.GONE
                    refreshButtonState()
                }
            }
        )
    }

    /**
     * Runs actions that need permissions or the page loader. add_contact records the field ids;
     * when access is available it falls through to the generic resolver below, otherwise it parks
     * itself in pendingAction. fetch_and_sync_contacts starts the contact picker or asks for the
     * permission. All other types need a live activity and go to the resolver, removeSnippets or
     * handleAction.
     */
    fun handleActionItem(actionItemData: ActionItemData, callback: ActionCallback?) {
        if (actionItemData.actionType.equals("add_contact", false)) {
            val addContactData = actionItemData.actionData as? AddContactActionItemData
            contactNameId = addContactData?.nameId ?: ""
            contactPhoneId = addContactData?.phoneId ?: ""

            val canAccess = PermissionChecks.checkContactsPermission(this, coordinatorLayout)

            if (!canAccess) {
                pendingAction = actionItemData
                return
            }
            pendingAction = null
        } else if (actionItemData.actionType.equals("fetch_and_sync_contacts", false)) {
            // fails fast when the layout is not yet initialised
            coordinatorLayout
            // If the permission is missing and no activity can show dialogs, the action is parked.
            // With a usable activity, a rationale or permission dialog is shown and the action is
            // parked for onRequestPermissionsResult; a failure to show the dialog is swallowed. If
            // checkSelfPermission reports the permission as granted, the flow continues to
            // syncContacts.
            val hasPermission = PermissionChecks.isContactsPermissionGranted()
            if (!hasPermission) {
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
            // The picker has started, so the parked action is no longer needed.
            syncContacts(actionItemData)
            fetchContactsActionItem = null
            return
        }
        // Everything below needs an added fragment and an activity that is neither finishing nor
        // destroyed; otherwise the action is dropped silently. For add_contact this happens after
        // its ids were already stored.
        val activity = if (isAdded) getActivity() else null
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        if (actionItemData.actionType.equals("call_crystal_actions_api", false)) {
            // The page loader is hidden only by the default callback. A callback supplied by the
            // caller replaces it, so that caller has to hide the loader itself.
            pageLoaderContainer.visibility = View.VISIBLE
            resolveAction(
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
        } else if (actionItemData.actionType.equals("remove_snippets", false)) {
            // Edits a copy of the view model's page items, unlike the remove_snippets branch of
            // handleAction, which edits only the adapter.
            removeSnippets(this, actionItemData)
        } else if (actionItemData.actionType.equals("open_generic_form_bottom_sheet", false)) {
            // Uses isFromParent false, so the action either opens an overlapping sheet or goes to
            // the resolver; it is not loaded in place.
            handleAction(actionItemData, false)
        } else {
            resolveAction(
                actionItemData,
                FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                callback
            )
        }
    }

    /**
     * Needs current page data and an ApiCallActionData payload; otherwise it returns before
     * touching the button. The button is locked as in submit_delivery_instructions. The inputs of
     * the page chain are written into customData, an optional checkbox state goes into postBody,
     * and submitApiCallAction makes the call.
     */
    fun submitFeedback(apiCallActionItem: ActionItemData) {
        val formData = viewModel?.getBottomSheetData ?: return
        val apiCall = apiCallActionItem.actionData as? ApiCallActionData ?: return
        var previousButtonTitle: CharSequence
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
        // customData is replaced, not merged. It becomes {"feedbacks": {...}}, plus "location"
        // when a LocationHelper instance exists and has a current location.
        apiCall.customData = JsonObject().apply {
            add("feedbacks", feedbacks)
            if (LocationHelper.instance != null) {
                LocationHelper.getCurrentLocation()?.let { currentLocation ->
                    add("location", getGson().toJsonTree(currentLocation))
                }
            }
        }.toString()
        // When a checkbox snippet is set, its checked state is written into postBody under
        // checkboxId. Example: postBody {"a":"1"} with checkboxId "agree" checked gives
        // {"a":"1","agree":true}. An unparsable postBody is logged and replaced by a map that
        // holds only the checkbox key.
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
                val updatedPostBodyMap: MutableMap<String?, Any?> = parsedPostBodyMap ?: LinkedHashMap()
                updatedPostBodyMap[it.checkboxId] = it.checkBox.isChecked()
                apiCall.postBody = JSONObject(updatedPostBodyMap).toString()
            } catch (e: Exception) {
                AtomicUiKit.logException(e)
            }
        }
        submitApiCallAction(apiCall, previousButtonTitle)
    }

    /**
     * The cinema flow counts as a special page but takes its own path in handleBottomButtonClick,
     * handleItemClick and buildFormDataJson.
     */
    fun isCinemaFlow(): Boolean = viewModel?.getBottomSheetData?.pageId == "cinema_flow"

    /**
     * Page ids that change how the bottom button is routed and that enable the tab layout
     * animation.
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

    /**
     * With no clickAction, the sheet closes through initSheet. Otherwise the loader flags are set
     * for progress and the action is routed by pageId. cinema_flow, table_reservation_flow and
     * non-special pages use handleAction(true). train_flow goes through handleItemClick to
     * submitFeedback, and everyday_edit_schedule through handleItemClick back to handleAction.
     * everyday_schedule resolves the selected column's payload, not this action.
     * ActionHelper.handle then runs with the view while the activity is alive.
     */
    fun handleBottomButtonClick() {
        viewModel?.getBottomSheetData?.bottomButton?.clickAction?.also { action ->
            if (androidx.compose.foundation.text.y.a != null) {
                AtomicInitConfig.trackClick(viewModel?.getBottomSheetData?.bottomButton)
            }
            isAttached = false
            isLoading = true
            if (isSpecialPageFlow() && !isCinemaFlow()) {
                val pageId = viewModel?.getBottomSheetData?.pageId
                when (pageId) {
                    "table_reservation_flow" -> handleAction(
                        action, true
                    )
                    else -> handleItemClick(action)
                }
            } else {
                handleAction(action, true)
            }

            context?.let { ctx ->
                findActivity(ctx)?.let { activity ->
                    val canPerform = !activity.isFinishing && !activity.isDestroyed
                    if (canPerform) {
                        ActionHelper.handle(view, activity)
                    }
                }
            }
        } ?: initSheet()
    }

    /**
     * Deselects every pill tag of the PillSnippetType2Data rows. When the current page has a
     * parent, the parent's items, bottom button and header are copied onto the current page's data
     * object; the adapter is not notified here.
     */
    fun clearPillSelections() {
        adapter?.items?.forEach { item ->
            when (item) {
                is PillSnippetType2Data -> item.tags?.forEach { pillTag ->
                    pillTag.isSelected = false
                }
            }
        }
        viewModel?.getBottomSheetData?.parentData?.let {
            viewModel?.getBottomSheetData?.items = it.items
            viewModel?.getBottomSheetData?.bottomButton = it.bottomButton
            viewModel?.getBottomSheetData?.header = it.header
        }
    }

    /**
     * rootView.parent must be a View inside a BottomSheetBehavior layout; otherwise the cast or
     * BottomSheetBehavior.from throws. A "fixed" sheet is capped at peekHeight, opened expanded,
     * and skips the collapsed state. Other sheet types only get the peek height.
     */
    fun setupBottomSheetBehavior(rootView: View, peekHeight: Int) {
        val parent = rootView.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.peekHeight = peekHeight
        if (getSheetType() == "fixed") {
            bottomSheetBehavior.maxHeight = peekHeight
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = true
        }
    }

    /**
     * The host context is told about the data as soon as it is shown, not on a tap; null only
     * hides the container.
     */
    fun showStickySnippet(data: BottomStickySnippetData?) {
        if (data != null) {
            (context as? GenericFormBottomSheet.ActionCallbacks)?.onStickySnippetClicked(data)
            bottomStickySnippetContainer?.visibility = View.VISIBLE
        } else {
            bottomStickySnippetContainer?.visibility = View.GONE
        }
    }

    /**
     * The bgColor resolved with the context, or backgroundColor when there is no context, is
     * applied to both the container and the header, and the separator is hidden. onActivityCreated
     * shows the separator only when no bgColor was given.
     */
    open fun setColors(bgColor: ColorData?) {
        container.setBackgroundColor(
            context?.let { it.resolveColor(bgColor) } ?: backgroundColor
        )

        getHeader().setBackgroundColor(
            context?.let { it.resolveColor(bgColor) } ?: backgroundColor
        )
        separator.visibility = View.GONE
    }

    /** The header shows the title and, when there is one, the right button. */
    fun setHeaderData(headerData: HeaderData) {
        // A null title clears the text rather than keeping the previous one.
        subtitleText?.text = headerData.title?.text
        ctaButton?.setButtonData(headerData.rightButton)
        ctaButton?.visibility = if (headerData.rightButton == null) View.GONE else View.VISIBLE
    }

    fun showCustomError(errorType1Data: ErrorType1Data?) {
        // While the bottom-button loader is showing, the call is ignored, so an error that arrives
        // mid-submit is not shown.
        if (progress.visibility == View.VISIBLE) {
            return
        }

        // A null value only hides the overlay.
        if (errorType1Data == null) {
            gbsCustomErrorOverlay.visibility = View.GONE
            return
        }
        gbsCustomErrorOverlay.visibility = View.VISIBLE
        errorType1Data.apply {
            gbsCustomErrorOverlay.run {
                if (androidx.compose.foundation.text.y.a != null) {
                    AtomicInitConfig.trackImpression(errorType1Data)
                }
                imageView.setImageFromData(imageData, null)
                // A null title or subtitle leaves whatever an earlier error bound into that view.
                titleData?.let { title ->
                    this.titleView?.bindZTextData(
                        ZTextData.create(
                            type = 17,
                            data = title,
                            textColor = R.color.sushi_grey_900
                        )
                    )
                }

                if (this@apply.subtitleData != null) {
                    this.subtitleView.bindZTextData(
                        ZTextData.create(
                            type = 14,
                            data = this@apply.subtitleData,
                            textColor = R.color.sushi_grey_800
                        )
                    )
                }
                // A button with a clickAction routes its tap through actionListener; a button
                // without one is disabled. When there is no buttonData, the button is hidden.
                this@apply.buttonData?.apply {
                    button?.setButtonData(this, R.dimen.dimen_0)
                    clickAction?.let { clickAction ->
                        button?.let { bt ->
                            bt.setOnClickListener(ErrorButtonClickListener(actionListener, clickAction, this, 0))
                        }
                    } ?: kotlin.run {
                        button?.isClickable = false
                        button?.isEnabled = false
                    }

                } ?: let {
                    gbsCustomErrorOverlay.button?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Installs the listeners that restoreUi later reattaches to the two bottom buttons after a
     * submit has removed them.
     */
    fun setupClickListeners() {
        backButton.setOnClickListener(ModalClickListener(this, 2))
        closeButton.setOnClickListener(TextFieldClickListener(this, 1))
        ctaButton?.setOnClickListener(SnippetClickListener(this, 0))
        getBottomButton().setOnClickListener(BottomButtonClickListener(this, 0))
        getBottomButton2().setOnClickListener(BottomSheetClickListener(this, 1))
    }

    /**
     * Only the GenericFormBottomSheetVMImpl view model handles radio type 7 state. With any other
     * view model, or with no adapter, nothing happens.
     */
    fun updateRadioButtonState() {
        val radioButtonItems = adapter?.items
            ?.filterIsInstance<ZRadioButton7Data>() ?: return

        if (viewModel is GenericFormBottomSheetVMImpl) {
            (viewModel as GenericFormBottomSheetVMImpl).handleRadio7ButtonState(radioButtonItems)
        }
    }

    /**
     * Any fragment tagged "GenericFormBottomSheet" in this manager is removed in the same
     * transaction, whatever tag is passed. commitAllowingStateLoss lets the commit go through
     * after the host has saved its state; in that case the change is not part of the saved state.
     */
    final override fun show(
        manager: FragmentManager,
        tag: String?
    ) {
        val transaction = manager.beginTransaction()
        // Replace an instance that is already showing instead of stacking a second one
        val prevDialog: Fragment? = manager.findFragmentByTag("GenericFormBottomSheet")
        if (prevDialog != null) {
            transaction.remove(prevDialog)
        }
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * An expanded state animates from 0 to 1 and any other state from 1 to 0, over 300 ms with
     * ease-in-out. CrossButtonAlphaListener receives each frame's value.
     */
    fun animateCrossButton(newState: Int) {
        val animator = if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }
        animator.duration = 300
        animator.interpolator = AccelerateDecelerateInterpolator()
        val alphaAnimator = CrossButtonAlphaListener(this)
        animator.addUpdateListener(alphaAnimator)
        animator.start()
    }

    final override fun getAnimationValue(child: View): Float {
        return animController.getAnimationValue(child)
    }

    /**
     * Without items and without an API URL, the sheet closes and the current viewModel is
     * returned, which is null on a first call. Otherwise a GenericFormBottomSheetVMImpl comes from
     * a ViewModelProvider scoped to this fragment. Later calls and configuration changes get the
     * same instance, and the factory is used only when no instance exists yet.
     */
    final override fun initializeViewModel(): ClickActionHost? {
        bottomSheetData = arguments?.getSerializable("init_model") as? GenericFormBottomSheetData
        if (bottomSheetData?.items == null && bottomSheetData?.apiData?.url == null) {
            initSheet()
            return viewModel
        }
        val resourceProvider = GenericFormInteraction(this, bottomSheetData?.pageId.orEmpty(), requireActivity())
        val tabSnippetListener = object : BaseTabSnippetListener {

            override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, position: Int?) {
                // Only special-page flows with a visible tab snippet animate. The direction comes
                // from comparing the view model's selectedTabPosition with the tapped position,
                // with a null position counting as 0. For example, selected 1 and tapped 3 gives
                // true.
                if (this@GenericFormBottomSheet.isSpecialPageFlow() && tabSnippet?.visibility == View.VISIBLE) {
                    viewModel?.selectedTabPosition?.let {
                        getRecyclerView().layoutAnimation = LayoutAnimationHelper().getLayoutAnimation(it < (position ?: 0))
                        getRecyclerView().startLayoutAnimation()
                    }
                }
            }

            override fun onTabLayoutScrolled(item: Int) {

            }

            override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {

            }

            override fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?) {

            }

        }
        val vmFactory = GenericFormBottomSheetVMImpl.Factory(resourceProvider, tabSnippetListener)
        viewModel = ViewModelProvider(this, vmFactory).get(GenericFormBottomSheetVMImpl::class.java)
        return viewModel
    }

    /** The sheet's list: it is updating while the recycler view lays out or animates its items. */
    fun getListHelper(): ListHelper = ListHelper(recyclerView)

    class ListHelper(private val recyclerView: RecyclerView) {
        fun isUpdating(): Boolean = recyclerView.isComputingLayout || recyclerView.isAnimating
    }

    /**
     * Negative indexes are ignored. The scroll runs at once rather than being posted.
     */
    fun scrollToIndex(index: Int) {
        if (index >= 0) ScrollToPositionRunnable(this, index).run()
    }

    fun onSelectionUpdated() {
        viewModel?.updateButtonState(true)
    }

    /**
     * Handles taps on selectable items, and bottom-button actions, for the four special page ids;
     * any other pageId ignores the click.
     */
    fun handleItemClick(clickedItem: Serializable?) {

        when (viewModel?.getBottomSheetData?.pageId) {
            CINEMA_PAGE_ID, CINEMA_EDIT_PAGE_ID -> {
                if (clickedItem is SelectableIdData) {
                    // Inactive, already selected, or id-less items are ignored. Selection lives in
                    // the first HorizontalRvData row: every tag whose id equals the tapped id
                    // becomes selected, and the positions of the old and new selection within that
                    // row are remembered.
                    if (clickedItem.isInactive == true || clickedItem.isSelected == true || clickedItem.id == null) return
                    var previousIndex = -1
                    var currentIndex = -1

                    val horizontalList =
                        (adapter?.items?.find { it is HorizontalRvData } as? HorizontalRvData)?.horizontalListItems?.filterIsInstance<SelectableIdData>()
                    horizontalList?.forEachIndexed { index, tag ->
                        if (tag.isSelected == true) previousIndex = index
                        tag.isSelected = tag.id == clickedItem.id
                        if (tag.isSelected == true) {
                            if (!isCinemaFlow()) {
                                // Outside the cinema flow, the bottom button takes the selected
                                // tag's payload as its action, so the next bottom-button tap runs
                                // it.
                                viewModel?.getBottomSheetData?.bottomButton?.clickAction = (tag as? PayloadHolder)?.payload as? ActionItemData
                            }
                            currentIndex = index
                        }
                    }
                    // In the cinema flow, every FormFieldDataType2 row is run again through
                    // onFormFieldType2SnippetInteracted instead of the button being enabled
                    // directly.
                    if (isCinemaFlow()) {
                        adapter?.items?.filterIsInstance<FormFieldDataType2>()?.forEach {
                            viewModel?.onFormFieldType2SnippetInteracted(it, null, null)
                        }
                    } else {
                        viewModel?.updateButtonState(true)
                    }

                    // The redraws are posted so they run after the current pass. An index of -1
                    // means nothing was selected before, or nothing after.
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
                    // Selection here is among top-level adapter rows. Example: columns sit at 2
                    // (selected) and 5, and the one at 5 is tapped. previousIndex becomes 2 and
                    // currentIndex 5, both rows are redrawn, and refreshSelection enables the
                    // button because a row is selected.
                    if (clickedItem.isInactive == true || clickedItem.isSelected == true) return
                    var previousIndex = -1
                    var currentIndex = -1
                    adapter?.items?.forEachIndexed { index, item ->
                        (item as? SelectableIdData)?.let { boxedHorizontalItem ->
                            if (boxedHorizontalItem.isSelected == true) previousIndex = index
                            boxedHorizontalItem.isSelected = boxedHorizontalItem.id == clickedItem.id

                            if (boxedHorizontalItem.isSelected == true) {
                                currentIndex = index

                                (item as? SnippetsHolder)?.snippets?.forEach {
                                    (it as? ZV3ImageTextSnippetDataType25)?.isSelected = false
                                }

                                // The new column's type 25 children were deselected above; the
                                // smooth scroll to it is posted with a 10 ms delay.
                                getRecyclerView()?.postDelayed({ getRecyclerView().smoothScrollToPosition(index) }, 10L)
                            }

                            // selectedTabInfo pairs the id of the tab at tabSnippet's selected
                            // position with the selected column's id. The tab id is null when that
                            // position is out of range or there is no tab data.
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
                    refreshSelection()
                } else {
                    // Selected, active item inside the selected column snippet
                    val selectedColumnSnippet = (
                        adapter?.items?.filter {
                            it is SelectableSnippet || it is SelectableData
                        }?.find {
                            (it as? SelectableSnippet)?.let { snippet -> snippet.isSelected == true } == true ||
                                (it as? SelectableData)?.let { snippet -> snippet.isSelected == true } == true
                        } as? SnippetsHolder
                        )?.snippets?.filterIsInstance<SelectableIdData>()
                        ?.find {
                            it.isSelected == true && it.isInactive != true
                        }

                    // When the click is not a selectable item, train_flow submits the clicked
                    // action as feedback. everyday_schedule resolves the payload of the selected,
                    // active child of the selected column, and nothing happens when there is no
                    // such child.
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

    /**
     * Tracks a page_dismiss interaction when y.a is non-null, then runs the dismiss action, with
     * the sheet's own dismissAction taking priority over the current page's. An api_call_on_tap
     * goes straight to ApiCallHelper without a loader and with a weak activity reference. Any
     * other type goes through handleAction.
     */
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

    /**
     * Resets the loaders, redraws the bottom button and, when the activity is still valid, closes
     * the sheet. The dismiss-style branches of handleAction use it as their closing step.
     */
    fun initSheet() {
        prepareSheet()
        updateUi()

        if (!ActivityStateChecker.isActivityInvalid(activity)) {
            shouldAutoDismissOnFailure()
        }
    }

    /**
     * Drops the action when the fragment is detached, when its activity is missing, finishing or
     * destroyed, or when the data is null. Otherwise the action goes to the shared resolver
     * without a snippet config.
     */
    fun resolveActionItem(resolvingData: ActionItemData?) {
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

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without an activity no setup happens, including the shadow.
        if (activity == null) {
            return
        }
        // Saved state takes priority over arguments only when it holds "init_model"; otherwise the
        // arguments are read. The safe cast turns a missing or wrongly typed value into null,
        // which then takes the no-data path.
        val bundle = savedInstanceState?.takeIf { it.containsKey("init_model") } ?: arguments
        bottomSheetData = bundle?.getSerializable("init_model") as? GenericFormBottomSheetData
        // The data's type becomes commonsKitTag, which selects the parser used in
        // buildFormDataJson and in the ActionResolver post-body map.
        commonsKitTag = bottomSheetData?.type
        bottomSheetData?.bgColor?.let {
            setColors(it)
        } ?: run {
            separator.visibility = View.VISIBLE
            getBackgroundView().setBackgroundColor(backgroundColor)
            container.setBackgroundColor(backgroundColor)
        }
        // Extra dimming applies only on request, with 0.9 when no custom amount is given.
        if (bottomSheetData?.shouldAllowExtradim == true) {
            dialog?.window?.let {
                it.setDimAmount(bottomSheetData?.customWindowDimAmount ?: 0.9f)
            }
        }
        // With no items and no API URL, the sheet closes, and a log is sent when y.a is non-null.
        // Otherwise the list, decorations, observers and event bus are set up before
        // loadBottomSheetContent is called at the end.
        if (bottomSheetData?.items == null && bottomSheetData?.apiData?.url == null) {
            initSheet()
            if (androidx.compose.foundation.text.y.a != null) {
                CrashLogger.log(
                    Throwable(
                        "Generic form bottom sheet opened with no data " +
                            "where type is ${bottomSheetData?.type} and header title is " +
                            bottomSheetData?.header?.title?.text
                    )
                )
            }
        } else {
            // Hides the loading overlay and shows the list; the close button is hidden as well.
            showMainContent()
            closeButton.visibility = View.GONE
            viewModel?.run {
                // Renderers handed to ViewRendererUtils.prepareItems to build the adapter. The
                // audio renderer receives the fragment-scoped audio view models created in
                // onViewCreated.
                val dataList =
                    arrayListOf(
                        TimerSnippetType2VR(this, lifecycleObserver),
                        RadioButtonVRType7(this),
                        AudioPlayerRecorderVR(
                            audioRecordingViewModel,
                            audioPlayerViewModel,
                            viewLifecycleOwner,
                            object : AudioActionCallback {
                                override fun onStartRecordingClicked(data: AudioPlayerAndRecorderSnippetData) {
                                    AudioRecordingViewModel2.handleRecordClick(
                                        data,
                                        fragmentManager,
                                        viewModel,
                                        audioRecordingViewModel
                                    )
                                }

                                override fun onPlayButtonClicked(data: AudioPlayerAndRecorderSnippetData) {
                                    AudioPlayerViewModel2.handlePlayButtonClick(
                                        data,
                                        audioPlayerViewModel
                                    )
                                }
                            },
                            viewModel,
                            object : AudioPlayerEventsCallback {
                                override fun onIsPlayingChanged(isPlaying: Boolean) {
                                    // Playback pushes the sheet into the background. When playback
                                    // stops, the sheet returns only if it is hidden or collapsed,
                                    // so an expanded or dragged sheet is left as it is.
                                    if (isPlaying) {
                                        showSheetAsBackground()
                                    } else {
                                        val currentState = (dialog as? BottomSheetDialog)?.behavior?.state
                                        if (currentState == BottomSheetBehavior.STATE_HIDDEN ||
                                            currentState == BottomSheetBehavior.STATE_COLLAPSED
                                        ) {
                                            showSheetAsUsual()
                                        }
                                    }

                                }
                            }),
                        EmptySnippetRenderer,
                        V3ImageTextViewRendererType75(),
                        TextFieldType5VR(this),
                        GenericLoaderVR(),
                        OnboardingFieldsVR(
                            interaction = this
                        ),
                        OtpSnippetTypeFieldsVR(
                            interaction = this
                        ),
                        TextSnippetTypeFieldsVR()
                    )
                // Reading the communicator fails early when it has not been initialised.
                val communicator = AppContextHolder.communicator
                val addPhotosInteraction = androidx.compose.ui.text.style.j_2()
                adapter = UniversalAdapter(
                    ViewRendererUtils.prepareItems(
                        this,
                        dataList
                    )
                ).also {
                    // Each sheet gets its own recycled view pool.
                    it.setRecyclerViewPool(RecyclerView.RecycledViewPool())
                }

                getRecyclerView().run {
                    layoutManager = SheetLayoutManager(
                        this@GenericFormBottomSheet.context,
                        layoutManagerCallback = object : LayoutManagerCallback {
                            override fun isLayoutDirectionRTL(): Boolean {
                                return ActivityResolver.isLayoutDirectionRTL(
                                    context
                                )
                            }
                        }
                    ).apply {
                        // Detached children go back to the shared view pool.
                        recycleChildrenOnDetach = true
                    }
                    // Decorations are added, and draw, in this order: the reverse-layout spacing,
                    // the provider's spacing, the divider from createSnippetHelper, and the
                    // section decoration from getSnippetHelper. Subclasses can replace the last
                    // two.
                    addItemDecoration(SpacingItemDecoration(object : SpacingCallback {
                        override fun isReverseLayout(): Boolean {
                            return true
                        }

                        override fun isLayoutDirectionRTL(): Boolean {
                            return ActivityResolver.isLayoutDirectionRTL(
                                context
                            )
                        }
                    }))
                    addItemDecoration(
                        SpacingItemDecoration(
                            getSpacingConfigurationProvider()
                        )
                    )
                    addItemDecoration(createSnippetHelper())
                    addItemDecoration(getSnippetHelper())
                    // The adapter is attached only after the layout manager and the decorations
                    // are in place.
                    adapter = this@GenericFormBottomSheet.adapter
                }
                LayoutAnimationHelper.runLayoutAnimation(
                    R.anim.layout_animation_slide_from_bottom,
                    getRecyclerView()
                )
                // Section mode pads the list with the page side spacing on three sides.
                if (bottomSheetData?.showSnippetAsSections == true) {
                    setSectionPadding(
                        getRecyclerView(),
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side
                    )
                }
                // Wires up the dialog, the root view and the cross button with the resolved
                // bgColor. Its dismiss callback calls dismiss(), which reaches onDismiss and
                // therefore handleDismiss.
                BottomSheetHelper.setup(
                    dialog,
                    getSheetRootView(),
                    crossButtonContainer,
                    crossButton,
                    context?.resolveColor(bottomSheetData?.bgColor),
                    object : SetupViewCallback {
                        override fun isLayoutDirectionRTL(): Boolean {
                            return ActivityResolver.isLayoutDirectionRTL(
                                context
                            )
                        }

                        override fun dismissDialog() {
                            dismiss()
                        }
                    }
                )
                tabSnippet?.setInteraction(this)
                // A cancel, such as a back press or a tap outside, runs the cancel callback.
                dialog?.setOnCancelListener {
                    getCancelCallback()?.invoke()
                }

                // Paired with EventBus.unregister in onDestroy.
                EventBus.register(BottomSheetEventSource, callback)
            }
            viewModel?.headerDataLD?.let {
                LiveDataBinder.observe(
                    it,
                    viewLifecycleOwner,
                    object : Observer<HeaderData?> {
                        override fun onChanged(t: HeaderData?) {
                            t?.let { setHeaderData(it) }
                            // Each page brings its header and its bottom button together.
                            updateUi()
                        }
                    }
                )
            }

            viewModel?.pageContent?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(ListUpdateObserver(this)))
            }
            viewModel?.overlayLiveData?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(GenericFormBottomSheetSetLDObservers3(this)))
            }
            viewModel?.addItemsLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(GenericFormBottomSheetSetLDObservers4(this)))
            }
            viewModel?.customOverlayLiveData?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(GenericFormBottomSheetSetLDObservers5(this)))
            }
            viewModel?.shouldShowOverlayCrossLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(GenericFormBottomSheetSetLDObservers6(this)))
            }

            viewModel?.shouldShowHeaderCrossLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(GenericFormBottomSheetSetLDObservers7(this)))
            }

            viewModel?.horizontalBottomButtons?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, FormObserverDispatcher(this, 0))
            }
            viewModel?.horizontalBottomButtonLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(GenericFormBottomSheetSetLDObservers9(this)))
            }

            viewModel?.bottomButtonLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(ErrorListObserver(this)))
            }

            viewModel?.bottomButton2LD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(BottomButtonObserver(this)))
            }

            viewModel?.bottomContainerBgColor?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(PageColorObserver(this)))
            }

            viewModel?.bottomButtonEnabledLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(ValidityObserver(this)))
            }

            viewModel?.radioButtonStateChangeLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(RadioSelectionObserver(this)))
            }

            viewModel?.radioButtonType6StateChangeLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(RadioButton6SelectionObserver(this)))
            }

            // Observed directly with the view lifecycle; each new set of selected ids goes to
            // handleStateChangeCheckBoxType6.
            viewModel?.checkBoxType6SelectedIds?.observe(
                viewLifecycleOwner,
                Observer {
                    viewModel?.handleStateChangeCheckBoxType6(it)
                }
            )
            viewModel?.resolveClickAction?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(ActionItemObserver(this)))
            }
            viewModel?.bottomSheetTabLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(TabSnippetObserver(this)))
            }

            viewModel?.bottomStickySnippet?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(StickySnippetObserver(this)))
            }

            viewModel?.bottomButtonSnippetLD?.observe(viewLifecycleOwner, Observer(ContentViewObserver(this)))

            viewModel?.scrollToFieldLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(ViewPostObserver(this)))
            }

            viewModel?.resolveClickActionWithListener?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(ActionObserver(this)))
            }

            viewModel?.bgColorLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(BackgroundColorObserver(this)))
            }

            viewModel?.forceHideKeyboardLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(BooleanObserver(this)))
            }

            viewModel?.showLoaderBelowTabSnippetLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(GenericFormBottomSheetSetLDObservers26(this)))
            }

            viewModel?.updateTabDataLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, Observer(GenericFormBottomSheetSetLDObservers27(this)))
            }
            // bottomSheetData is non-null here, because a null value makes both checks of the if
            // branch null and takes that branch. The load comes after every observer is attached.
            viewModel?.loadBottomSheetContent(bottomSheetData!!, null)
        }

        // The shadow shows over the bottom container on phones unless the data hides it; on
        // tablets it is set to GONE.
        shadowView.visibility =
            if (!DeviceUtils.isTablet() && bottomSheetData?.shouldHideBottomContainerShadow != true)
                View.VISIBLE
            else
                View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Contact picker result: the contact is applied only when both parts of the pair are
            // non-empty. It goes as a payload to the first FormFieldDataType2 row, or to row 0
            // when there is none. For example, rows [header, form field, ...] give position 1.
            requestCode == this.requestCode &&
                resultCode == Activity.RESULT_OK -> {
                takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { ac ->
                    val pair = ViewUtils2.getContactDetails(data, WeakReference(ac))
                    pair.takeIf { p -> p.first.isNotEmpty() && p.second.isNotEmpty() }?.let {
                        val photoUploadedPosition =
                            adapter?.items?.indexOfFirst { item -> item is FormFieldDataType2 }
                                ?.takeIf { index -> index != -1 } ?: 0
                        adapter?.notifyItemChanged(
                            photoUploadedPosition,
                            FormFieldViewRenderer.Payload.PhotoUploadedData(it, contactPhoneId, contactNameId)
                        )
                    }
                }
            }

            // Order matters here. The 6969 case with data is tested first and hands the page items
            // to the communicator; the same code without data presses back on the activity.
            requestCode == 6969 && data != null && resultCode == Activity.RESULT_OK -> {
                context?.let { ctx ->
                    AppContextHolder.communicator.handlePhotoUploadResult(
                        ctx,
                        viewModel?.getBottomSheetData?.items,
                        PhotoUploadedInteractionImpl()
                    )
                }
            }

            requestCode == 6969 && resultCode == Activity.RESULT_OK -> {
                activity?.onBackPressed()
            }

            // Any result for 111 sets the sheet state to 3 while the activity is alive. Only
            // RESULT_OK re-applies the current sticky snippet value.
            requestCode == 111 -> {
                takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    setBottomSheetState(
                        3
                    )
                }
                viewModel?.bottomStickySnippet?.value?.takeIf { resultCode == Activity.RESULT_OK }?.let { response ->
                    updateBottomStickySnippet(response)
                }
            }

            requestCode == SelectCountryCodeActionData.REQUEST_CODE &&
                resultCode == Activity.RESULT_OK -> {
                val extras = data?.extras
                var responseObject: SelectCountryCodeActionResultData? = null
                val response = extras?.getSerializable(SelectCountryCodeActionData.RESULT_KEY)
                if (response is SelectCountryCodeActionResultData) {
                    responseObject = response
                }
                responseObject?.countryId?.let {
                }
            }
        }
    }

    /**
     * The observer gets a weak reference to this fragment's lifecycle and is then added; onDestroy
     * removes it. TimerSnippetType2VR is given the same observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NORMAL,
            R.style.EditTextBottomSheet
        )

        // lifecycle-observer
        lifecycle.let {
            lifecycleObserver.lifecycleRef = WeakReference(it)
            it.addObserver(lifecycleObserver)
        }
    }

    /**
     * Inflated with the AppTheme-themed activity context, so the sheet's views resolve that
     * theme's attributes. The dialog's show listener is also set here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = View.inflate(
        ThemeUtils.getThemedContext(R.style.AppTheme, requireActivity()),
        R.layout.layout_generic_form_bottomsheet,
        container
    ).apply {
        ViewUtils.setHorizontalPadding(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), 0, this)

        dialog?.setOnShowListener(DialogShowListener())
    }

    /**
     * Undoes the setup: removes the scroll listener added in onViewCreated, clears the wrapper
     * callback, removes the lifecycle observer and unregisters from the event bus, then tells the
     * host context that the sheet closed.
     */
    override fun onDestroy() {
        recyclerView?.let {
            getRecyclerView().removeOnScrollListener(scrollListener)
            RecyclerViewWrapper(getRecyclerView()).callback = null
        }

        // lifecycle-observer
        lifecycle.removeObserver(lifecycleObserver)

        EventBus.unregister(BottomSheetEventSource, callback)
        (context as? GenericFormBottomSheetListener)?.onClose()
        super.onDestroy()
    }

    /**
     * handleDismiss runs before super.onDismiss, so the dismiss action is handled while the
     * fragment is still attached. Running animations are cancelled last.
     */
    override fun onDismiss(dialog: DialogInterface) {
        handleDismiss()
        super.onDismiss(dialog)

        onBottomSheetDismissed()

        // cancelling animations
        animatorSet?.cancel()
        animatorSet?.removeAllListeners()
    }

    /**
     * Pausing moves the animation controller back to STARTED; onResume moves it to RESUMED once
     * the recycler view is available.
     */
    override fun onPause() {
        super.onPause()
        animController.onLifecycleStateChanged(adapter, Lifecycle.State.STARTED)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results that include READ_CONTACTS are handled; other results leave both parked
        // actions untouched. Request code 9 with a grant resolves pendingAction and then
        // fetchContactsActionItem. Any other code, or a denial, resolves the fetch action's
        // failureAction. Both are cleared afterwards. Example: permissions [READ_CONTACTS],
        // results [GRANTED] and code 9 replay both.
        permissions.indexOfFirst { it == Manifest.permission.READ_CONTACTS }
            .takeIf { it != Integer.MIN_VALUE && it != -1 }?.let { index ->
                when {
                    requestCode == 9 && grantResults[index] == PackageManager.PERMISSION_GRANTED -> {
                        takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            resolveAction(
                                pendingAction,
                                FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                                null
                            )
                        }
                        takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            resolveActionItem(fetchContactsActionItem)
                        }
                    }

                    else -> {
                        resolveActionItem(
                            (fetchContactsActionItem?.actionData as? FetchContactsActionItemData)?.failureAction
                        )
                    }
                }
                pendingAction = null
                fetchContactsActionItem = null
            }
    }

    override fun onResume() {
        super.onResume()
        ViewUtils.runWithView(getRecyclerView()) {
            animController.onLifecycleStateChanged(adapter, Lifecycle.State.RESUMED)
        }
    }

    /**
     * Binds every view the rest of the class reads. requireViewById throws when an id is missing,
     * while findViewById leaves the optional views null. prepareSheet and updateUi check whether
     * this binding has happened before they touch the lateinit views.
     */
    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ConstraintLayout>(R.id.root)?.elevation =
            ResourceUtils.getDimension(R.dimen.sushi_spacing_pico).toFloat()

        crossButton = view.requireViewById(R.id.crossButton)
        crossButtonContainer = view.requireViewById(R.id.crossButtonContainer)
        dataContainer = view.requireViewById(R.id.dataContainer)
        bottomButton = getDataContainer().requireViewById(R.id.bottom_button)
        titleSubtitleContainer = getDataContainer().requireViewById(R.id.titleSubtitleContainer)
        bottomButton2 = getDataContainer().requireViewById(R.id.bottom_button2)
        bottomButtonContainer = getDataContainer().requireViewById(R.id.bottom_button_container)
        bottomButtonContainer2 = getDataContainer().requireViewById(R.id.bottom_button_2_container)
        shadowView = getDataContainer().requireViewById(R.id.bottom_shadow)
        bottomContainer = getDataContainer().requireViewById(R.id.form_bottom_container)
        gbsCustomErrorOverlay = getDataContainer().requireViewById(R.id.gbs_custom_error_overlay)
        overlay = getDataContainer().findViewById(R.id.gbs_overlay)
        header = getDataContainer().requireViewById(R.id.header)
        progress = getDataContainer().requireViewById(R.id.progress)
        recyclerView = getDataContainer().requireViewById(R.id.recycler_view)
        recyclerViewContainer = getDataContainer().findViewById(R.id.rv_container)
        backButton = getHeader().requireViewById(R.id.backButton)
        closeButton = getHeader().requireViewById(R.id.closeButton)
        subtitle = getHeader().findViewById(R.id.subtitle)
        subtitleText = getHeader().findViewById(R.id.title)
        ctaButton = getHeader().findViewById(R.id.right_button)
        progress1 = getDataContainer().requireViewById(R.id.progress_1)
        coordinatorLayout = view.findViewById(R.id.bts_coordinator)
        container = getDataContainer().requireViewById(R.id.container)
        separator = getDataContainer().requireViewById(R.id.separator)
        pageLoaderContainer = getDataContainer().requireViewById(R.id.page_loader_container)
        tabSnippet = view.findViewById(R.id.tabType5)
        constraintLayout = view.findViewById(R.id.bottom_sticky_snippet)
        bottomStickySnippetSeparator = view.findViewById(R.id.bottom_sticky_snippet_separator)
        bottomStickySnippetContainer = view.findViewById(R.id.bottom_sticky_snippet_container)
        bottomSnippetStubContainer = view.findViewById(R.id.bottomSnippetStub_container)
        horizontalButtonsLinearLayout = view.requireViewById(R.id.horizontal_buttons_ll)
        leftBottomButton = view.requireViewById(R.id.left_bottom_button)
        rightBottomButton = view.requireViewById(R.id.right_bottom_button)
        setupClickListeners()

        // The sheet height comes from computeSheetHeight, which reads the sheet type from whatever
        // data has been loaded so far.
        getView()?.let { setupRootView(it, computeSheetHeight()) }
        // Replaces the white default, so later fallbacks use the theme colour.
        backgroundColor = ActivityResolver.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        // The audio view models are scoped to this fragment and are created before
        // onActivityCreated passes them to the audio renderer.
        audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
        audioRecordingViewModel = ViewModelProvider(
            this,
            AudioRecordingViewModel.Factory(
                context?.externalCacheDir?.absolutePath,
                RetrofitHelper.createService(ApiService::class.java, tag ?: TAG),
            ),
        ).get(AudioRecordingViewModel::class.java)
        pageLoaderContainer.setOnClickListener(PageLoaderClickListener())

        ActivityResolver.applyPadding(
            ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
            0,
            getBottomContainer(),
        )
        getRecyclerView().addOnScrollListener(scrollListener)
        ActivityResolver.addScrollListener(getRecyclerView(), CompletelyVisibleScrollListener(this))

        bottomSheetData?.let {
            // The tracker is only available once the atomic UI kit has been configured
            val initConfig: AtomicInitConfig? =
                if (AtomicInitHolder.config != null) AtomicInitConfig else null
            initConfig?.trackEvent(it, "impression")
        }
    }

    /**
     * Section decoration with a transparent background; it is open so subclasses can replace it.
     */
    open fun getSnippetHelper(): SnippetSectionDecoration = SnippetSectionDecoration(
        SnippetActionHandler(
            adapter = adapter,
            context = WeakReference(requireContext()),
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.color_transparent),
        ),
    )

    fun getBottomButton(): ZButton = bottomButton

    /**
     * getSubmitButton returns the same view as getBottomButton, and getStickySubmitButton the same
     * view as getBottomButton2.
     */
    private fun getSubmitButton(): ZButton = bottomButton

    private fun getStickySubmitButton(): ZButton = bottomButton2

    /**
     * Keeps the current enabled state, defaulting to enabled when the LiveData has no value.
     */
    private fun refreshButtonState() {
        viewModel?.let { vm -> vm.updateButtonState(vm.bottomButtonEnabledLD.value ?: true) }
    }

    private fun buildFeedbacks(data: GenericFormBottomSheetData): JsonObject = buildFormDataJson(data)

    // The picked contact comes back in onActivityResult under requestCode.
    private fun syncContacts(actionItemData: ActionItemData) {
        startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), requestCode)
    }

    private fun removeSnippets(fragment: GenericFormBottomSheet, actionItemData: ActionItemData) {
        // Needs RemoveSnippetItemActionData and current page items. It removes every item whose id
        // matches a listed id from a copy, stores the copy back, and lets the view model rebuild
        // the list before the callback runs.
        val actionData = actionItemData.actionData as? RemoveSnippetItemActionData ?: return
        val data = fragment.viewModel?.getBottomSheetData ?: return
        val items = data.items?.toMutableList() ?: return
        actionData.snippetIds?.forEach { items.removeAll(GenericFormBottomSheetVMImplRemoveSnippets11(it)) }
        data.items = items
        fragment.viewModel?.refreshBottomSheetItems(data)
        actionData.afterRemoveCallback?.invoke()
    }

    private fun showMainContent() {
        overlay?.visibility = View.GONE
        getRecyclerView().visibility = View.VISIBLE
    }

    // Back to the resting state: no submit in flight and no loader.
    private fun prepareSheet() {
        // Before onViewCreated the loaders are not bound, so nothing is reset.
        if (!::progress.isInitialized) return
        isAttached = false
        isLoading = false
        progress.visibility = View.GONE
        progress1.visibility = View.GONE
    }

    // The bottom button shows the current page's button.
    private fun updateUi() {
        // Before the views are bound there is nothing to update. The current page's bottom button
        // is preferred over the initial data's, and a null button hides both the button and its
        // container.
        if (!::bottomButton.isInitialized) return
        // A loaded page shows the content that the loading overlay hid.
        container.visibility = View.VISIBLE
        bottomContainer.visibility = View.VISIBLE
        val buttonData = viewModel?.getBottomSheetData?.bottomButton ?: bottomSheetData?.bottomButton
        getBottomButton().setButtonData(buttonData)
        getBottomButton().visibility = if (buttonData == null) View.GONE else View.VISIBLE
        bottomButtonContainer.visibility = getBottomButton().visibility
    }

    // Reached when the sheet has nothing more to show or do, so it closes.
    private fun shouldAutoDismissOnFailure() {
        if (isAdded) dismissSheet()
    }

    // After a tap moves the selection, the bottom button follows whether anything is selected.
    private fun refreshSelection() {
        // Example: after a tap selects a column, any() is true and the button is enabled; when no
        // row is selected, it is false.
        viewModel?.updateButtonState(adapter?.items?.any { (it as? SelectableIdData)?.isSelected == true } == true)
    }

    internal fun setupBottomStickySnippet(data: BottomStickySnippetData) {
        showStickySnippet(data)
    }

    private fun updateBottomStickySnippet(data: BottomStickySnippetData) {
        setupBottomStickySnippet(data)
    }

    fun getBottomButton2(): ZButton = bottomButton2

    fun getBottomContainer(): LinearLayout = bottomContainer

    /**
     * The current page's type comes first, then the initial data's; "fixed" changes both the
     * height and the sheet behavior.
     */
    fun getSheetType(): String? {
        return viewModel?.getBottomSheetData?.type ?: bottomSheetData?.type
    }

    fun getDataContainer(): View = dataContainer

    fun getHeader(): View = header

    fun getRecyclerView(): RecyclerView = recyclerView

    /**
     * Builds {pageId: {inputs}} for the given page and for each parentData above it, newest page
     * first. Each page reads its own items plus the view model's additional data, while the
     * selection checks read the adapter, which shows only the current page. Example: child "p2"
     * with text field "name", and parent "p1" with selected radio "r3", give
     * {"p2":{"name":"..."},"p1":{"selected_id":"r3"}}.
     */
    fun buildFormDataJson(data: GenericFormBottomSheetData?): JsonObject {
        val json = JsonObject()

        var currentData = data
        // The loop ends at a page without parentData.
        while (currentData != null) {

            val pageData = JsonObject()

            val snippetItems = ArrayList<SnippetResponseData>().apply {
                currentData.items?.let {
                    addAll(it)
                }
                viewModel?.getBottomSheetAdditionalData?.let {
                    addAll(it)
                }
            }

            for (item in snippetItems) {
                val snippetData = item.snippetData
                var inputData: IdentifiableData? = null
                var inputId: String? = null
                if (snippetData is FormFieldData) {
                    inputData = snippetData
                    inputId = snippetData.id
                } else if (snippetData is SnippetItemListResponse) {
                    // Picks the list item whose id matches the item currently selected in the adapter
                    inputData = snippetData.itemList
                        ?.filterIsInstance<IdentifiableData>()
                        ?.firstOrNull { identifiableData ->
                            val selectedId = identifiableData.id
                            // The current selection id is looked up in priority order: a selected
                            // ZRadioButtonData; a selected ZRadioButton6Data; a selected pill in
                            // rows of PillSnippetType1Data, where a later row overrides an earlier
                            // one; in the cinema flow, the selected type 25 item of the first
                            // horizontal row, which replaces any earlier result even with null;
                            // the first TextFieldType5Data; and on train_flow, any selected
                            // selectable row. It is recomputed for every list item.
                            val adapterItems = adapter?.items
                            var currentSelectedId =
                                adapterItems?.filterIsInstance<ZRadioButtonData>()
                                    ?.firstOrNull { it.isSelected }
                                    ?.radioButtonData
                                    ?.id
                            if (currentSelectedId == null) {
                                currentSelectedId =
                                    adapterItems?.filterIsInstance<ZRadioButton6Data>()
                                        ?.firstOrNull { it.isSelected }
                                        ?.id
                            }
                            if (currentSelectedId == null && adapterItems != null) {
                                for (rvData in adapterItems) {
                                    if (rvData is HorizontalRvData && rvData is HorizontalListHolder &&
                                        ActivityStateChecker.getItemOrNull(
                                            0,
                                            (rvData as HorizontalListHolder).horizontalListItems
                                        ) is PillSnippetType1Data
                                    ) {
                                        (rvData as HorizontalRvData).horizontalListItems
                                            ?.firstOrNull { (it as? PillSnippetType1Data)?.isSelected == true }
                                            ?.let { currentSelectedId = (it as PillSnippetType1Data).id }
                                    }
                                }
                            }
                            if (isCinemaFlow()) {
                                currentSelectedId =
                                    (
                                        adapterItems?.firstOrNull { it is HorizontalRvData } as? HorizontalRvData
                                        )
                                        ?.horizontalListItems
                                        ?.filterIsInstance<ZV3ImageTextSnippetDataType25>()
                                        ?.firstOrNull { it.isSelected == true }
                                        ?.id
                            }

                            if (currentSelectedId == null) {
                                currentSelectedId =
                                    (
                                        adapterItems?.firstOrNull { it is TextFieldType5Data } as? TextFieldType5Data
                                        )?.id
                            }

                            if (currentSelectedId == null && viewModel?.getBottomSheetData?.pageId == "train_flow") {
                                currentSelectedId =
                                    (
                                        adapter?.items
                                            ?.filter { it is SelectableData || it is SelectableRvData }
                                            ?.firstOrNull {
                                                (it as? SelectableData)?.isSelected == true ||
                                                    (it as? SelectableRvData)?.isSelected == true
                                            } as? IdentifiableData
                                        )?.id
                            }

                            // The list item whose id equals that selection becomes inputData; when
                            // none matches, inputId stays null.
                            selectedId == currentSelectedId
                        }
                    inputId = inputData?.id

                    // The first visible V2ImageTextSnippetType67Data writes its id under the
                    // snippet item's id.
                    snippetData.itemList?.filterIsInstance<V2ImageTextSnippetType67Data>()
                        ?.firstOrNull { it.isPageVisible }?.let {
                            pageData.addProperty(item.id, it.id)
                        }

                    // Any list with an id and a non-null itemList writes an array under that id,
                    // which is empty when no CheckBoxSnippetType6Data is checked. A checkbox
                    // counts as checked when either its own isChecked or its checkBoxData's
                    // isChecked is true.
                    snippetData.itemList
                        ?.filterIsInstance<CheckBoxSnippetType6Data>()
                        ?.let {
                            val ids = JsonArray()
                            it.forEach { checkBox ->
                                if (checkBox.checkBoxData?.isChecked == true || checkBox.isChecked == true) {
                                    checkBox.id?.let { id -> ids.add(id) }
                                }
                            }
                            snippetData.id?.let { id ->

                                pageData.add(
                                    id,
                                    ids
                                )
                            }
                        }
                } else if (snippetData is PillSnippetType2Data) {
                    // A missing selection gives "". The text goes under the input field's id, or
                    // under "no_id" when the field has none.
                    val selectedId = snippetData.selectedPillId ?: ""
                    pageData.addProperty("selected_id", selectedId)

                    val inputText = snippetData.inputText ?: ""
                    pageData.addProperty(
                        snippetData.inputTextFieldData?.id ?: "no_id",
                        inputText
                    )
                } else if (snippetData is TimerSnippetDataType2) {
                    // Reads the first timer row in the adapter, not this item. Its title text must
                    // be a whole number for Integer.parseInt: "45" gives remaining_seconds 45, and
                    // a missing text gives JSON null.
                    val remainingSeconds =
                        adapter?.items?.filterIsInstance<TimerSnippetDataType2>()?.getOrNull(0)
                            ?.timerData?.title?.text?.let { Integer.parseInt(it) }
                    pageData.add(
                        "remaining_seconds",
                        if (remainingSeconds == null) JsonNull.INSTANCE else JsonPrimitive(
                            remainingSeconds
                        )
                    )
                } else if (snippetData is FormFieldDataType2) {
                    // Multi-checkbox fields first write their selected keys, as a JSON array
                    // string, into the snippet's own jsonObject. The object sent below therefore
                    // includes them, and the snippet keeps them afterwards.
                    snippetData.inputFields?.forEach {
                        val fieldData = it.formFieldData
                        if (fieldData is MultiCheckboxDataType1) {
                            val fieldDataId = fieldData.id ?: "no_id"
                            snippetData.jsonObject?.put(
                                fieldDataId,
                                BaseGsonParser.getGson(
                                    AdapterFactoryTypes.APP,
                                    ClickActionRegistry.getParserKey(commonsKitTag)
                                ).toJson(fieldData.checkboxesSelected.keys)
                            )
                        }
                    }
                    // Both branches store the object as a string under the snippet id, or "no_id"
                    // when there is none. The flag chooses whether the string comes from Gson's
                    // tree of the object or from BaseGsonParser with the kit's parser key.
                    if (viewModel?.getBottomSheetData?.shouldStringifyFormDataInRequest == true) {
                        pageData.add(
                            snippetData.id ?: "no_id",
                            getGson().toJsonTree(
                                getGson().toJsonTree(
                                    snippetData.jsonObject
                                ).toString()
                            )
                        )
                    } else {
                        pageData.addProperty(
                            snippetData.id ?: "no_id",
                            BaseGsonParser.toJson(
                                snippetData.jsonObject,
                                ClickActionRegistry.getParserKey(commonsKitTag)
                            )
                        )
                    }
                } else if (snippetData is FormFieldDataType3) {
                    // Only text fields with an id and non-null text are kept. The map is stored as
                    // a JSON string under the snippet id.
                    val map = hashMapOf<String, String>()
                    snippetData.inputFields?.forEach {
                        val fieldData = it.formFieldData
                        if (fieldData is TextFieldData && it.id != null && fieldData.text?.text != null) {
                            map[it.id!!] = fieldData.text?.text!!
                        }
                    }
                    pageData.addProperty(
                        snippetData.id ?: "no_id",
                        BaseGsonParser.toJson(map, ClickActionRegistry.getParserKey(commonsKitTag))
                    )
                } else if (snippetData is UploadPhotosSnippetType1Data) {
                    // Uploaded photo ids are taken in the map's iteration order, and the key is
                    // written only when at least one id exists.
                    val jsonArray = JsonArray()
                    snippetData.uploadedPhotosId?.forEach { (_, value) ->
                        jsonArray.apply {
                            add(value)
                        }
                    }
                    if (jsonArray.size() > 0) {
                        pageData.add("uploaded_photo_ids", jsonArray)
                    }
                }
                // Only FormFieldData and list snippets set inputId; for every other type,
                // processing of the item ends here.
                if (inputId == null) {
                    continue
                }
                // Typed writes: text fields store their text under their id (TextFieldType5Data
                // may store null, the other text types store ""). Radio and pill types store their
                // id as "selected_id", so a later one replaces an earlier one on the same page.
                // Checkboxes store a boolean, and type 25 stores its id under the snippet item's
                // id.
                when (inputData) {
                    is TextFieldType5Data -> {
                        val text =
                            inputData.textFieldData?.text?.text
                        pageData.addProperty(inputId, text)
                    }

                    is RadioButton7Data -> {
                        // Radio type 7 also reports its nested result: the first active, selected
                        // item in the first result's list, stored under that list's id.
                        pageData.addProperty("selected_id", inputId)
                        inputData.results?.takeIf { it.isNotEmpty() }?.let {
                            val results =
                                (ActivityStateChecker.getItemOrNull(0, it) as? SnippetResponseData)?.snippetData as? SnippetItemListResponse
                            val selectedRvData = results?.itemList
                                ?.filterIsInstance<InactivatableRvData>()
                                ?.firstOrNull { rvData ->
                                    rvData.isInactive == false && rvData.isSelected == true
                                }
                            pageData.addProperty(
                                results?.id,
                                (selectedRvData as? IdentifiableData)?.id
                            )
                        }
                    }

                    is PillSnippetType1Data -> {
                        pageData.addProperty("selected_id", inputId)
                    }

                    is CheckBoxModel -> {
                        pageData.addProperty(inputId, inputData.isChecked)
                    }

                    is TextFieldType2Data -> {
                        val text = inputData.text?.text ?: ""
                        pageData.addProperty(inputId, text)
                    }

                    is RadioButtonData -> {
                        pageData.addProperty("selected_id", inputId)
                    }

                    is RadioButton6Data -> {
                        pageData.addProperty("selected_id", inputId)
                    }

                    is TextFieldData -> {
                        val text = inputData.text?.text ?: ""
                        pageData.addProperty(inputId, text)
                    }

                    is ZV3ImageTextSnippetDataType25 -> {
                        pageData.addProperty(item.id, inputId)
                    }
                }
            }
            // Pages without a pageId add nothing. A parent with the same pageId as a child
            // replaces the child's entry.
            currentData.pageId?.let { json.add(it, pageData) }
            currentData = currentData.parentData
        }
        return json
    }

    /**
     * Fixed sheets use heightAnchor, 0.88 by default, as a fraction of the screen height; other
     * types use 0.8. Example: a 2000 px screen gives 1760 px for a fixed sheet or 1600 px
     * otherwise.
     */
    fun computeSheetHeight(): Int {
        val height: Double
        if (getSheetType() == "fixed") {
            height = bottomSheetData?.heightAnchor?.toDouble() ?: 0.88
        } else {
            height = 0.8
        }
        return (ActivityResolver.getScreenHeight() * height).toInt()
    }

    /**
     * The provider gets whatever adapter is current at the time of the call, which is null until
     * onActivityCreated builds one.
     */
    override fun createSpacingProvider(): BaseSpacingConfigurationProvider = GenericBottomSheetSpacingProvider(
            adapter = adapter,
        )

    companion object {
        // The data goes under "init_model", the key that both initializeViewModel and
        // onActivityCreated read, so it must stay Serializable.
        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String?
        ): GenericFormBottomSheet = GenericFormBottomSheet().apply {
            val args = Bundle()
            args.putSerializable("init_model", genericFormBottomSheetData)
            CommonsKitBottomSheetProviderFragment.putCommonsKitTag(args, commonsKitTag)
            arguments = args
        }

        // Entry point for outside callers; it passes isFromParent true.
        fun performAction(fragment: GenericFormBottomSheet, action: ActionItemData?): Boolean =
            fragment.handleAction(action, true)

        // priceChanged true counts up and false counts down, starting from the stepper's count (0
        // when missing). With an UpdatePriceActionData and a new count above 0, the price is
        // recomputed and no follow-up action runs; for example, unitPrice 50.0 going from count 2
        // to 3 gives prefixText + formatAmount(150.0). Otherwise the row gets a null price and the
        // stepper's click action runs: a list starting with RefreshPagesData goes to the
        // communicator, anything else to handleActionItem.
        fun updateSnippetCount(
            fragment: GenericFormBottomSheet,
            data: InteractiveBaseSnippetData?,
            priceChanged: Boolean
        ) {
            if (data is SnippetStepperDataProvider && data is IdentifiableData) {
                var newPrice = " "
                var pValue = 0.0
                val actionItemData =
                    data.snippetStepperData?.clickAction?.actionData
                val currentCount = data.snippetStepperData?.count ?: 0
                var refresh = true
                val count = if (priceChanged) (currentCount + 1) else (currentCount - 1)
                if (actionItemData is UpdatePriceActionData && count > 0) {
                    pValue = actionItemData.unitPrice ?: 0.0
                    newPrice =
                        actionItemData.prefixText + NumberFormatUtils.formatAmount(pValue * count)
                    refresh = false
                }
                // Position of the stepper snippet with the same id
                var position = -1
                // The row is matched by id among rows that are both identifiable and stepper
                // providers. Without a match nothing else happens, and the secondary actions do
                // not run either.
                if (fragment.adapter != null) {
                    for (i in 0 until fragment.adapter!!.items.size) {
                        val itemData = fragment.adapter!!.items[i]
                        val stepper = itemData is IdentifiableData && itemData is SnippetStepperDataProvider
                        if (stepper && data is IdentifiableData) {
                            val stepperData = itemData as IdentifiableData
                            if (stepperData.id != null && stepperData.id!!.equals(data.id)) {
                                position = i
                                break
                            }
                        }
                    }
                    if (position > -1) {
                        if (pValue <= 0) {
                            fragment.adapter!!.notifyItemChanged(position, StepperPayload(null, count))
                        } else {
                            fragment.adapter!!.notifyItemChanged(position, StepperPayload(newPrice, count))
                        }
                        if (refresh) {
                            val clickAction = data.snippetStepperData?.clickAction
                            val actionData = clickAction?.actionData
                            if (clickAction != null && actionData is List<*> && ListUtils.getSafely(0, actionData) is RefreshPagesData) {
                                val refreshPagesActionItem = data.snippetStepperData?.clickAction
                                data.id
                                val communicator = AppContextHolder.communicator
                                communicator.handleRefreshPagesAction(
                                    refreshPagesActionItem,
                                    RefreshPagesCallback()
                                )
                            } else if (data.snippetStepperData != null) {
                                val clicAction = data.snippetStepperData?.clickAction
                                clicAction?.let {
                                    fragment.handleActionItem(it, null)
                                }
                            }

                            if (y.a != null) {
                                AtomicInitConfig.trackClick(data.snippetStepperData)
                            }
                        }
                        // Secondary actions run on every matched change, whether or not the price
                        // changed. Each refresh-pages list goes to the communicator, and any other
                        // item to handleActionItem.
                        if (data.snippetStepperData != null) {
                            val secondaryClickActions =
                                data.snippetStepperData?.secondaryClickActions
                            if (secondaryClickActions != null) {
                                for (item in secondaryClickActions) {
                                    var consumed = false
                                    if (item != null) {
                                        val d = item.actionData
                                        if (d is List<*> && ListUtils.getSafely(0, d) is RefreshPagesData) {
                                            data.id
                                            val communicator = AppContextHolder.communicator
                                            communicator.handleRefreshPagesAction(
                                                item,
                                                RefreshPagesCallback()
                                            )
                                            consumed = true
                                        }
                                    }
                                    if (!consumed) {
                                        fragment.handleActionItem(item, null)
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }

        // Cancels a report that is still running, then launches on Default with a handler that
        // swallows errors; the work switches to Main because it reads views. lifecycleScope
        // cancels the job when the fragment is destroyed.
        fun notifyCompletelyVisibleItemEvent(fragment: GenericFormBottomSheet) {
            if (fragment.scrollJob?.isActive == true) {
                fragment.scrollJob?.cancel()
            }
            fragment.scrollJob = fragment.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.Default) {
                notifyCompletelyVisibleItemEvent3(fragment)
            }
        }

        // The completely visible items are reported to the tracker as impressions.
        private suspend fun notifyCompletelyVisibleItemEvent3(fragment: GenericFormBottomSheet) = withContext(Dispatchers.Main) {
            // Needs a LinearLayoutManager. A first position below 0 means no item is completely
            // visible, and nothing is tracked while y.a is null. Example: first 2 and last 4 track
            // positions 2, 3 and 4.
            val layoutManager = fragment.recyclerView.layoutManager as? LinearLayoutManager ?: return@withContext
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            val last = layoutManager.findLastCompletelyVisibleItemPosition()
            if (first < 0 || y.a == null) return@withContext
            for (position in first..last) {
                fragment.adapter?.getItem(position)?.let { AtomicInitConfig.trackImpression(it, null) }
            }
        }

        // handleItemClick pairs CINEMA_PAGE_ID with CINEMA_EDIT_PAGE_ID and TRAIN_PAGE_ID with
        // EVERYDAY_PAGE_ID. isSpecialPageFlow, isCinemaFlow and buildFormDataJson spell the same
        // ids out as literals, so a change here must be made there too.
        private const val TRAIN_PAGE_ID = "train_flow"
        private const val CINEMA_PAGE_ID = "cinema_flow"
        private const val CINEMA_EDIT_PAGE_ID = "everyday_edit_schedule"
        private const val EVERYDAY_PAGE_ID = "everyday_schedule"
    }

    interface FormInteraction {
        fun onFormDismissed()
        fun onActionClicked(item: ActionItemData?)
        fun onBottomStickySnippetReceived(bottomStickySnippetData: BottomStickySnippetData)
        fun onSecondaryActionClicked(clickAction: ActionItemData?)
    }

}
