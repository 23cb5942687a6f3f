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

open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    ActionItemListener {

    private var bottomSheetData: GenericFormBottomSheetData? = null
    private var crossButton: ZIconFontTextView? = null
    private var crossButtonContainer: FrameLayout? = null
    private var dataContainer: View? = null
    private var bottomButton: ZButton? = null
    private var bottomButton2: ZButton? = null
    private var pendingAction: ActionItemData? = null
    private var bottomButtonContainer2: FrameLayout? = null
    private var bottomButtonContainer: FrameLayout? = null
    private var adapter: UniversalAdapter? = null
    private var bottomDivider: View? = null
    private var viewModel: GenericFormBottomSheetVM? = null
    private var bottomContainer: LinearLayout? = null
    private var errorView: GenericFormErrorView? = null
    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    private var fetchContactsActionItem: ActionItemData? = null
    private var header: View? = null
    private var footerLayout: LinearLayout? = null
    private var progressView: ZProgressView? = null
    private var refreshView: ZProgressView? = null
    private var recyclerView: RecyclerView? = null
    private var recyclerViewContainer: FrameLayout? = null
    private var backButton: ZIconFontTextView? = null
    private var closeButton: ZIconFontTextView? = null
    private var subtitle: ZTextView? = null
    private var subtitleText: ZTextView? = null
    private var ctaButton: ZButton? = null
    private var isAttached: Boolean = false
    private var animatorSet: AnimatorSet? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var tabSnippet: ZTabSnippetType5? = null
    private var constraintLayout: ConstraintLayout? = null
    private var bottomStickySnippetSeparator: View? = null
    private var bottomStickySnippetContainer: FrameLayout? = null
    private var bottomSnippetStubContainer: FrameLayout? = null
    private var checkboxSnippet: com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckboxSnippetType4? = null
    private var viewHolder: RendererViewHolder? = null
    private var horizontalButtonsLayout: LinearLayout? = null

    private var emptyView: View? = null
    private var errorOverlay: View? = null
    private var actionsLayout: LinearLayout? = null
    private var separator: NitroZSeparator? = null
    private var commonsKitTag: String? = null
    private var pageLoaderContainer: FrameLayout? = null
    private val animController = CommonsBaseAnimControllerImpl()
    private val requestCode = 1001
    private val bottomPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_12)
    private val zeroSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
    private val lifecycleObserver = ZLifecycleObserver()
    private var formKey: String = ""
    private var formValue: String = ""
    private var isLoading: Boolean = false
    private var scrollJob: Job? = null
    private var audioRecordingViewModel: AudioRecordingViewModel2? = null
    private var audioPlayerViewModel: AudioPlayerViewModel2? = null

    protected var backgroundColor = ResourceUtils.getColor(context, R.color.sushi_white)
    /**
     * This is open so subclasses can turn dragging off.
     */
    protected open val isDraggable: Boolean = true

    // Reports the completely visible items once scrolling has stopped
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Reporting only at SCROLL_STATE_IDLE avoids repeated reports while dragging or
            // flinging.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyCompletelyVisibleItemEvent(this@GenericFormBottomSheet)
            }
        }
    }

    private val formCallback = GenericFormBottomSheetCallback(this, 0)

    private val actionListener = object : FormActionListener {
        override fun onAction(data: ActionItemData?) {
            handleAction(data, true)
        }
    }

    interface ActionCallbacks {
        fun onActionClick(actionItem: ActionItemData?)
        fun onClose()
        fun onStickySnippetClicked(data: BottomStickySnippetData)
    }

    /**
     * This is final so subclasses cannot replace the animation, which is delegated entirely to
     * animController.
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

    companion object {
        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String
        ): GenericFormBottomSheet = GenericFormBottomSheet().apply {
            val args = Bundle()
            // Putting the data in the fragment arguments as a Serializable lets it survive
            // fragment recreation, which a constructor parameter would not.
            args.putSerializable("init_model", genericFormBottomSheetData)
            CommonsKitBottomSheetProviderFragment.putCommonsKitTag(args, commonsKitTag)
            arguments = args
        }

        // This always calls handleAction with the same true flag that actionListener uses.
        fun performAction(fragment: GenericFormBottomSheet, action: ActionItemData?): Boolean =
            fragment.handleAction(action, true)

        fun updateSnippetCount(
            fragment: GenericFormBottomSheet,
            data: InteractiveBaseSnippetData?,
            priceChanged: Boolean
        ) {
            // Only data that is both a stepper provider and identifiable is handled. Any other
            // snippet leaves the list untouched.
            if (data is SnippetStepperDataProvider && data is IdentifiableData) {
                var newPrice = " "
                var pValue = 0.0
                val actionItemData =
                    data.snippetStepperData?.clickAction?.actionData
                val currentCount = data.snippetStepperData?.count ?: 0
                var refresh = true
                // priceChanged true steps the count up by one and false steps it down. A missing
                // stepper count counts as 0, so a decrement from there gives -1.
                val count = if (priceChanged) (currentCount + 1) else (currentCount - 1)
                // A price is computed only for an UpdatePriceActionData with a positive new count.
                // For example, unitPrice 50.0 and count 3 gives prefixText followed by
                // formatAmount(150.0).
                if (actionItemData is UpdatePriceActionData && count > 0) {
                    pValue = actionItemData.unitPrice ?: 0.0
                    newPrice =
                        actionItemData.prefixText + NumberFormatUtils.formatAmount(pValue * count)
                    // Once a price text is built, the click-action and tracking block below is
                    // skipped for this update.
                    refresh = false
                }
                // Position of the stepper snippet with the same id
                var position = -1
                if (fragment.adapter != null) {
                    for (i in 0 until fragment.adapter!!.items.size) {
                        val itemData = fragment.adapter!!.items[i]
                        val stepper = itemData is IdentifiableData && itemData is SnippetStepperDataProvider
                        if (stepper && data is IdentifiableData) {
                            val stepperData = itemData as IdentifiableData
                            // Items match on equal non-null ids, so an adapter item with a null id
                            // is never chosen.
                            if (stepperData.id != null && stepperData.id!!.equals(data.id)) {
                                position = i
                                break
                            }
                        }
                    }
                    if (position > -1) {
                        // When the unit price is zero or absent, or no price was computed, the
                        // payload carries null text and only the count changes.
                        if (pValue <= 0) {
                            fragment.adapter!!.notifyItemChanged(position, StepperPayload(null, count))
                        } else {
                            fragment.adapter!!.notifyItemChanged(position, StepperPayload(newPrice, count))
                        }
                        if (refresh) {
                            val clickAction = data.snippetStepperData?.clickAction
                            val actionData = clickAction?.actionData
                            // Only the first element of a list action is checked. A leading
                            // RefreshPagesData sends the whole click action to the communicator,
                            // and any other click action goes to handleActionItem.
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
                        // Secondary actions run on every matched update, whether or not the
                        // primary action ran.
                        if (data.snippetStepperData != null) {
                            val secondaryClickActions =
                                data.snippetStepperData?.secondaryClickActions
                            if (secondaryClickActions != null) {
                                for (item in secondaryClickActions) {
                                    var consumed = false
                                    if (item != null) {
                                        val d = item.actionData
                                        // Refresh-pages items go to the communicator and are
                                        // marked consumed. Every other item is passed to
                                        // handleActionItem.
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

        fun notifyCompletelyVisibleItemEvent(fragment: GenericFormBottomSheet) {
            // Cancelling the previous job means only the latest idle state computes visible items.
            // Rapid scroll stops therefore never run concurrently.
            if (fragment.scrollJob?.isActive == true) {
                fragment.scrollJob?.cancel()
            }
            // The empty handler swallows any exception from this job. The work runs on
            // Dispatchers.Default, off the main thread.
            fragment.scrollJob = fragment.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.Default) {
                notifyCompletelyVisibleItemEvent3(fragment)
            }
        }
    }

}
