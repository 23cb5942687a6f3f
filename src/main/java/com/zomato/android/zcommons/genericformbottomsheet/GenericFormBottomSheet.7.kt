package com.zomato.android.zcommons.genericformbottomsheet

import android.Manifest
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.district.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.android.zcommons.utils.BottomSheetEventSource
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.ThemeUtils
import com.zomato.android.zcommons.utils.ViewUtils2
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.RecyclerViewWrapper
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.SelectCountryCodeActionResultData
import com.zomato.ui.lib.data.action.FetchContactsActionItemData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.interfaces.ActionItemListener
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldViewRenderer
import java.lang.ref.WeakReference

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ActionItemListener {

    interface GenericFormBottomSheetListener {
        fun onActionClick(actionItem: ActionItemData?)

        fun onClose()

        fun onStickySnippetClicked(bottomStickySnippet: BottomStickySnippetData)
    }

    /**
     * Both actions are kept while the READ_CONTACTS request is pending and cleared once its result
     * is handled.
     */
    private var fetchContactsActionItem: ActionItemData? = null
    private var pendingAction: ActionItemData? = null

    private var contactNameId: String = ""
    private var contactPhoneId: String = ""

    private val requestCode = 6969

    private lateinit var scrollListener: RecyclerScrollListener

    private lateinit var callback: FormSheetEventObserver

    private var viewModel: GenericFormBottomSheetVM? = null
    private var adapter: UniversalAdapter? = null

    private var animatorSet: AnimatorSet? = null

    private val animController = CommonsBaseAnimControllerImpl()

    // lifecycle-observer
    private val lifecycleObserver = ZLifecycleObserver()

    private var recyclerView: RecyclerView? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == this.requestCode &&
                resultCode == Activity.RESULT_OK -> {
                // The fragment may be detached, or its activity finishing, by the time the result
                // arrives, so contact details are read only while the activity is still usable.
                takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { ac ->
                    val pair = ViewUtils2.getContactDetails(data, WeakReference(ac))
                    // The form row is updated only when both values in the returned pair are
                    // non-empty. Otherwise the result is dropped silently.
                    pair.takeIf { p -> p.first.isNotEmpty() && p.second.isNotEmpty() }?.let {
                        val photoUploadedPosition =
                            adapter?.items?.indexOfFirst { item -> item is FormFieldDataType2 }
                                ?: 0
                        // A payload is passed instead of a plain change, so the renderer can apply
                        // the contact data without a full rebind of the row.
                        adapter?.notifyItemChanged(
                            photoUploadedPosition,
                            FormFieldViewRenderer.Payload.PhotoUploadedData(it, contactPhoneId, contactNameId)
                        )
                    }
                }
            }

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

            requestCode == 111 -> {
                // The sheet state is reset for any result code, but the sticky snippet is
                // refreshed only on RESULT_OK.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NORMAL,
            R.style.EditTextBottomSheet
        )

        // lifecycle-observer
        lifecycle.let {
            // The observer holds the lifecycle only through a weak reference.
            lifecycleObserver.lifecycleRef = WeakReference(it)
            it.addObserver(lifecycleObserver)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = View.inflate(
        ThemeUtils.getThemedContext(R.style.AppTheme, activity),
        R.layout.layout_generic_form_bottomsheet,
        container
    ).apply {
        ViewUtils.setHorizontalPadding(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), 0, this)

        // The dialog already exists when the view is created, so its show listener can be attached
        // here.
        dialog?.setOnShowListener(DialogShowListener())
    }

    override fun onDestroy() {
        // Teardown of the recycler view runs only if one was set.
        recyclerView?.let {
            getRecyclerView().A0(scrollListener)
            RecyclerViewWrapper(getRecyclerView()).callback = null
        }

        // lifecycle-observer
        lifecycle.removeObserver(lifecycleObserver)

        EventBus.unregister(BottomSheetEventSource, callback)
        (context as? GenericFormBottomSheetListener)?.onClose()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dismiss handling runs before the base dismissal, and onBottomSheetDismissed runs after
        // it.
        handleDismiss()
        super.onDismiss(dialog)

        onBottomSheetDismissed()

        // cancelling animations
        animatorSet?.cancel()
        // Listeners are removed after cancel(), so cancel and end callbacks still fire for this
        // dismissal.
        animatorSet?.removeAllListeners()
    }

    override fun onPause() {
        super.onPause()
        // Reporting STARTED, one state below RESUMED, lets the controller pause adapter
        // animations. onResume reports RESUMED again.
        animController.onLifecycleStateChanged(adapter, Lifecycle.State.STARTED)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs only when READ_CONTACTS was among the requested permissions. Its grant result is
        // read at the same index in grantResults.
        permissions.indexOfFirst { it == Manifest.permission.READ_CONTACTS }
            .takeIf { it != Integer.MIN_VALUE && it != -1 }?.let { index ->
                when {
                    // The pending action is handled before the fetch-contacts action is resolved.
                    // Each step checks separately that the activity is still alive.
                    requestCode == 9 && grantResults[index] == PackageManager.PERMISSION_GRANTED -> {
                        takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            handleActionItem(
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
                // Cleared on every outcome, so a later permission result cannot replay stale
                // actions.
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
}
