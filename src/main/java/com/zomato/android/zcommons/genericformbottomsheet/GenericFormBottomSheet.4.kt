package com.zomato.android.zcommons.genericformbottomsheet

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.eduikit.filters.modal.ModalClickListener
import com.application.zomato.eduikit.textfieldsnippet.type2.TextFieldClickListener
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.application.zomato.district.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.ClickActionHost
import com.zomato.android.zcommons.bottomsheets.BottomSheetClickListener
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.commons.helpers.ActionHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.bindZTextData
import com.zomato.ui.atomiclib.utils.findActivity
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.interfaces.ActionItemListener
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.LayoutAnimationHelper
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(), ActionItemListener {
    var viewModel: GenericFormBottomSheetVM? = null

    private lateinit var closeButton: ZIconFontTextView

    private lateinit var backButton: ZIconFontTextView

    private lateinit var gbsCustomErrorOverlay: GenericFormErrorView

    private lateinit var progress: ZProgressView

    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null

    private var bottomSheetData: GenericFormBottomSheetData? = null

    var ctaButton: ZButton? = null

    var adapter: UniversalAdapter? = null

    var isAttached = false

    private var tabSnippet: ZTabSnippetType5? = null

    private var bottomStickySnippetContainer: FrameLayout? = null

    private lateinit var container: LinearLayout

    private lateinit var separator: NitroZSeparator

    private var isLoading = false

    val animController = CommonsBaseAnimControllerImpl()

    fun handleBottomButtonClick() {
        // The trailing elvis runs initSheet only when there is no click action on the bottom
        // button, or no data or viewModel at all. Otherwise also returns the action and the click
        // is handled below.
        viewModel?.getBottomSheetData?.bottomButton?.clickAction?.also { action ->
            if (androidx.compose.foundation.text.y.a != null) {
                AtomicInitConfig.trackClick(viewModel?.getBottomSheetData?.bottomButton)
            }
            // These flags are reset before the action is dispatched, so handlers run with the
            // sheet marked detached and loading.
            isAttached = false
            isLoading = true
            // In special page flows that are not cinema flows, only "table_reservation_flow" goes
            // through handleAction. Other page ids in that flow go through handleItemClick. Every
            // other flow uses handleAction.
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

            // This is skipped when the fragment has no context or its activity is finishing or
            // destroyed, so nothing is handled against a dead activity.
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
     * This resets the selection flag on every pill tag in the adapter. Then, only when parentData
     * exists, it restores items, bottom button and header from it.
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
     * The cast throws if rootView has no parent yet, so call this only after the sheet view is
     * attached.
     */
    fun setupBottomSheetBehavior(rootView: View, peekHeight: Int) {
        val parent = rootView.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.n = peekHeight
        // Only the "fixed" sheet type gets the extra behaviour setup below.
        if (getSheetType() == "fixed") {
            bottomSheetBehavior.S(peekHeight)
            bottomSheetBehavior.T(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.O2 = true
        }
    }

    /**
     * For non-null data, a host context that implements ActionCallbacks is notified before the
     * container is shown. Other hosts still get the container shown.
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
     * With no context, both views fall back to backgroundColor, which is 0 unless set. The
     * separator is hidden in every case.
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

    fun showCustomError(errorType1Data: ErrorType1Data?) {
        // While progress is visible the overlay is left as it is. A null error does not hide it
        // during loading.
        if (progress.visibility == View.VISIBLE) {
            return
        }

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
                titleData?.let { title ->
                    this.titleView?.bindZTextData(
                        ZTextData.create(
                            textSize = 17,
                            textData = title,
                            textColor = R.color.sushi_grey_900
                        )
                    )
                }

                // Unlike the title, a subtitle is bound with size 14 and a lighter grey. If
                // subtitleData is null, the previous text stays.
                if (this@apply.subtitleData != null) {
                    this.subtitleView.bindZTextData(
                        ZTextData.create(
                            textSize = 14,
                            textData = this@apply.subtitleData,
                            textColor = R.color.sushi_grey_800
                        )
                    )
                }
                this@apply.button?.apply {
                    button?.setButtonData(this, R.dimen.dimen_0)
                    // If the button has no click action it stays visible but is disabled and not
                    // clickable. A missing button config hides it instead.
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

    fun setupClickListeners() {
        backButton.setOnClickListener(ModalClickListener(this, 2))
        closeButton.setOnClickListener(TextFieldClickListener(this, 1))
        ctaButton?.setOnClickListener(SnippetClickListener(this, 0))
        getBottomButton().setOnClickListener(BottomButtonClickListener(this, 0))
        getBottomButton2().setOnClickListener(BottomSheetClickListener(this, 1))
    }

    fun updateRadioButtonState() {
        val radioButtonItems = adapter?.items
            ?.filterIsInstance<ZRadioButton7Data>() ?: return

        // Radio state is only synced for the default VM implementation. Other viewModel types
        // ignore it, as does a null adapter.
        if (viewModel is GenericFormBottomSheetVMImpl) {
            (viewModel as GenericFormBottomSheetVMImpl).handleRadio7ButtonState(radioButtonItems)
        }
    }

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
        // The transaction may run after state is saved, so the add can be lost if the activity is
        // later restored.
        transaction.commitAllowingStateLoss()
    }

    fun animateCrossButton(newState: Int) {
        // Expanding animates 0→1, and any other state animates 1→0, both over 300 ms.
        // CrossButtonAlphaListener applies each value.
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

    var contactPhoneId = ""
    var backgroundColor: Int = 0
    private val actionListener: FormActionListener = FormActionListener(this)
    final override fun initializeViewModel(): ClickActionHost? {
        bottomSheetData = arguments?.getSerializable("init_model") as? GenericFormBottomSheetData
        // With neither inline items nor an API url there is nothing to load. The sheet is
        // initialised without creating a VM, and viewModel is returned as it stands (null for a
        // new instance).
        if (bottomSheetData?.items == null && bottomSheetData?.apiData?.url == null) {
            initSheet()
            return viewModel
        }
        val resourceProvider = SnippetInteractionProvider(this, navigateListenerNeeded, requireActivity())
        val tabSnippetListener = object : BaseTabSnippetListener {

            override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, position: Int?) {
                if (this@GenericFormBottomSheet.isSpecialPageFlow() && tabSnippet?.visibility == View.VISIBLE) {
                    viewModel?.selectedTabPosition?.let {
                        // The animation direction compares the previously selected tab with the
                        // clicked one, and a null position counts as 0. For example, selected 1
                        // and clicked 3 passes true.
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
        // The VM is scoped to this fragment, so it survives configuration changes. The factory is
        // only used the first time.
        viewModel = ViewModelProvider(this, vmFactory).get(GenericFormBottomSheetVMImpl::class.java)
        return viewModel
    }

    companion object {
        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String
        ): GenericFormBottomSheet {
            val genericFormBottomSheet = GenericFormBottomSheet()
            val bundle = Bundle()
            // The key must match what initializeViewModel reads, and the data must be
            // Serializable.
            bundle.putSerializable("init_model", genericFormBottomSheetData)
            CommonsKitBottomSheetProviderFragment.putCommonsKitTag(bundle, commonsKitTag)
            genericFormBottomSheet.arguments = bundle
            return genericFormBottomSheet
        }
    }

    interface ActionCallbacks {
        fun onActionClick(actionData: ActionItemData?)
        fun onStickySnippetClicked(data: BottomStickySnippetData)
        fun onClose()
    }

}
