/*
 * Runs a bill-payment cart screen. It binds a fixed layout of toolbar, snippet list, footer
 * buttons and overlays, then connects every view-model and promo-helper LiveData stream to an
 * observer object that calls back into this fragment. Data enters as an init model read from the
 * arguments. The model goes into the repository and the view model, and the resulting items are
 * drawn by the universal adapter through fragment-bound renderers. The lazy members depend on each
 * other: the first read of viewModel builds repo, paymentHelper and commonPromoHelper, and repo
 * keeps whatever initModel holds at that moment. The event-bus subscription, back-press listener
 * and handler are attached in onAttach or setupViews and released in onDestroyView or onDetach.
 */
package com.zomato.dining.zomatoPayV3.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.zomato.district.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zomato.android.zcommons.anim.ProgressStateHolder
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.baseinterface.BaseCommonsActivity
import com.zomato.android.zcommons.databinding.LayoutPayBillAnimBinding
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.genericForm.FormDataDispatcher
import com.zomato.android.zcommons.genericForm.FormEventObserver
import com.zomato.android.zcommons.genericHeaderFragmentComponents.CallbackDispatcher
import com.zomato.android.zcommons.genericbottomsheet.FunctionDelegateObserver
import com.zomato.android.zcommons.genericbottomsheet.ResultObserver
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.genericsnippetslist.SnippetDialogActionListener
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.CommonsEventKeys
import com.zomato.android.zcommons.utils.CommonsHomeSpacingConfigurationProvider
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.helper.CommonPromoHelper
import com.zomato.cartkit.genericcartV2.CartDelegateObserver
import com.zomato.chatsdk.activities.CartDataObserver
import com.zomato.chatsdk.activities.PaymentIntentObserver
import com.zomato.chatsdk.activities.ProgressObserver
import com.zomato.chatsdk.viewmodels.CallbackObserver
import com.zomato.chatsdk.viewmodels.DelegatingObserver
import com.zomato.chatsdk.viewmodels.ForwardingObserver
import com.zomato.chatsdk.viewmodels.HandlerObserver
import com.zomato.chatsdk.viewmodels.SuccessObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ActionHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.commons.DiningRvRenderers
import com.zomato.dining.databinding.ZomatoPayV3CartBinding
import com.zomato.dining.search.view.ActionObserver
import com.zomato.dining.search.view.DismissObserver
import com.zomato.dining.search.view.FragmentBindingObserver
import com.zomato.dining.search.view.TipAmountObserver
import com.zomato.dining.search.view.ToastObserver
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModel
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.dining.zomatoPayV3.ZomatoPayV3SpacingConfiguration
import com.zomato.dining.zomatoPayV3.common.ZomatoPayDiffCallbackImpl
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.dining.zomatoPayV3.network.ZomatoPayCartRepository
import com.zomato.dining.zomatoPayV3.payment.ZomatoPayPaymentHelperImpl
import com.zomato.lifecycle.LiveDataBinder
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorImpl
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.ColorTokenUtils
import com.zomato.ui.atomiclib.utils.DeviceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.InputTextViewRendererType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSectionDecoration
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetType4VR
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetType2VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSnippetVR as GenericSnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3
import java.lang.ref.WeakReference

/**
 * Also implements SnippetDialogActionListener, so actions tapped in a generic snippet dialog come
 * back through onDialogActionClick.
 */
class ZomatoPayV3CartFragment : LazyStubFragment(), SnippetDialogActionListener {
    /**
     * Both spacing values are resolved once, in pixels, when the fragment instance is constructed,
     * and are kept as Float.
     */
    val spacingExtra = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra).toFloat()
    val spacingFemto = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto).toFloat()
    val collapsedOffset = -400f
    val animationDuration: Long = 900

    /**
     * Implemented by the parent fragment or the host context, as resolved in onAttach. When
     * present, onBackIntercepted replaces the activity's default back handling in handleBackPress.
     */
    interface FragmentListener {
        fun onBackIntercepted()
        fun onCartClosed()
    }

    /**
     * Set from the "init_model" argument in setupViews. It must be assigned before repo is first
     * read, because repo takes its value only once.
     */
    var initModel: ZomatoPayV3InitModel? = null
    /**
     * onDestroyView clears all pending callbacks and messages on this handler, so none of them run
     * against a destroyed view.
     */
    var handler: Handler? = null
    /**
     * Null when neither the parent fragment nor the host context implements FragmentListener.
     */
    var listener: FragmentListener? = null
    /**
     * Holds the exact instance registered with the activity, so onDestroyView can remove that same
     * listener.
     */
    private var backPressListener: CartBackPressListener? = null

    var isPendingUpdate: Boolean = false
    lateinit var binding: ZomatoPayV3CartBinding
    var isReady: Boolean = false
    var isActive: Boolean = false
    var isDetailShown: Boolean = false
    /**
     * If set, this dialog is dismissed before a dialog action is passed to the view model.
     */
    var snippetDialog: GenericSnippetDialogFragment? = null
    val duplicateViewAnimator = DuplicateViewAnimatorImpl()
    /**
     * Sent to the view model as the "input_tip_save" extra parameter when the views are set up.
     * With no other value, it goes as "0".
     */
    var tipAmount: String = "0"

    /**
     * Built on first read, which calls requireActivity(), so reading it before the fragment is
     * attached throws. The generic snippet, text-button and plan-widget renderers get
     * fragment-bound delegates, and the input-text renderer is passed as a separate list. The diff
     * callback is set on the adapter right after it is created.
     */
    val universalAdapter: UniversalAdapter by lazy {
        val activity = requireActivity()
        val cartRenderFactory = CartRendererFactory(this, activity)
        val inputRenderers = arrayListOf(InputTextViewRendererType2())
        val renderers = DiningRvRenderers.getRenderers(
            cartRenderFactory,
            arrayListOf(
                GenericSnippetViewRenderer(CartSnippetRenderer(this)),
                TextButtonSnippetType2VR(CartTextButtonRenderer(this@ZomatoPayV3CartFragment)),
                PlanWidgetSnippetType4VR(CartPlanWidgetRenderer(this))
            ),
            inputRenderers
        )
        CartUniversalAdapter(this, renderers).apply {
            diffCallback = ZomatoPayDiffCallbackImpl()
        }
    }
    /**
     * The same fetcher instance is passed to both the repository and the payment helper.
     */
    private val fetcher by lazy { CartFetcher }
    /**
     * Receives initModel as it stands at first read. Reassigning initModel later does not change
     * the value this repository already holds.
     */
    val repo by lazy {
        ZomatoPayCartRepository(
            initModel,
            fetcher
        )
    }
    /**
     * Wraps the context present at first read. The first read happens inside the viewModel
     * factory, which is reached from setupViews, so the fragment is attached by then.
     */
    private val paymentHelper by lazy { ZomatoPayPaymentHelperImpl(WeakReference(context), fetcher) }
    val curator by lazy { CartCurator }
    /**
     * Scoped to this fragment's ViewModelStore. The factory arguments are evaluated on every first
     * read of this lazy, but the factory is only used when the store has no instance yet. The
     * first read is the setExtraParams call in setupViews.
     */
    val viewModel: ZomatoPayV3CartViewModel by lazy {
        ViewModelProvider(
            this@ZomatoPayV3CartFragment,
            ZomatoPayV3CartViewModelImpl.Factory(repo, curator, paymentHelper, commonPromoHelper)
        ).get(ZomatoPayV3CartViewModelImpl::class.java)
    }
    /**
     * Reads binding on first access. Touching this before setupViews has assigned the lateinit
     * binding throws. The pay-bill text, progress bar, button and container views, plus the bottom
     * container, are held only weakly.
     */
    val dineActionAnimationHelper by lazy {
        ProgressStateHolder(
            WeakReference(binding.payBillAnimContainer.textView),
            WeakReference(binding.payBillAnimContainer.progressBar),
            WeakReference(binding.payBillAnimContainer.button),
            WeakReference(binding.bottomContainer),
            WeakReference(binding.payBillAnimContainer.container)
        )
    }
    /**
     * The same instance is registered for PAYMENT_EVENT in onAttach and unregistered in onDetach,
     * so the two calls match.
     */
    val eventSubscriber = ZomatoPayEventObserver(this)

    /**
     * Forwards events from the amount input view to the view model. A timer end and an edit-button
     * tap both become click actions.
     */
    val inputAmountViewInteraction = object : ZInputType3VH.Interaction {
        override fun onZInputType3TimerEnd(data: ActionItemData?) {
            viewModel.handleClickAction(data)
        }

        override fun handleFormField(level: FormFieldData) {
            viewModel.handleFormField(level)
        }

        override fun onEditButtonClick(data: ActionItemData?) {
            viewModel.handleClickAction(data)
        }

        // Gaining focus opens the keyboard only under the guards in showKeyboard. Losing focus
        // always tries to hide the keyboard and then tells the view model.
        override fun onFocusChange(hasFocus: Boolean) {
            if (hasFocus)
                showKeyboard(this@ZomatoPayV3CartFragment)
            else {
                hideKeyboard()
                viewModel.onInputFocusLost()
            }
        }

        override fun handleDropdownClick(data: ActionItemData?) {
        }

        override fun onDetailPageAnimationCompleted() {
            viewModel.onDetailPageAnimationCompleted()
        }

        // The main bottom button's enabled state follows the input view. This is the only code
        // shown that can re-enable the button after setupViews disables it.
        override fun changeZInputType4BottomButtonState(isVisible: Boolean) {
            binding.buttonWithLoader.setButtonEnabled(isVisible)
        }

        override fun updateButtonState(enable: Boolean) {
        }
    }

    companion object {
        @JvmStatic
        fun updateTipsSnippet(fragment: ZomatoPayV3CartFragment, isTyping: Boolean) {
            val index = fragment.universalAdapter.items.indexOfFirst { it is TipsSnippetDataType3 }
            if (index != -1) {
                if (isTyping) {
                    fragment.universalAdapter
                        .updateItem(
                            index,
                            TipsSnippetViewRendererType3.UpdatePayload(isTyping = true)
                        )
                } else fragment.universalAdapter
                    .updateItem(
                        index,
                        TipsSnippetViewRendererType3.UpdatePayload(isFocused = true)
                    )
            }
        }

        @JvmStatic
        fun showKeyboard(fragment: ZomatoPayV3CartFragment) {
            fragment.takeIf { it.isAdded }?.activity?.takeIf {
                !it.isFinishing && !it.isDestroyed && !ViewUtils.isKeyboardOpen(
                    fragment.view?.rootView
                )
            }?.let { activity ->
                ActionHelper.showKeyboard(activity)
            }
        }
    }

    /**
     * Built by CommonPromoHelperFactory on first read, which normally happens while the viewModel
     * factory arguments are being assembled.
     */
    val commonPromoHelper: CommonPromoHelper by lazy(CommonPromoHelperFactory)

    /**
     * Looks up each required child in a fixed order. id always holds the view being looked up, so
     * the first missing view makes the run block exit with id still pointing at it. For example,
     * if the recycler view is absent, the exception names R.id.recyclerView. The coordinator
     * layout is only checked for presence and is not stored in the binding. The root is cast to
     * FrameLayout, so a different root type fails with a cast exception.
     */
    override fun bindViewBinding(inflatedView: View): ViewBinding {
        var id = R.id.appbar
        run {
            val appbar: AppBarLayout = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.bottomContainer
            val bottomContainer: LinearLayout = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.bottomShadow
            val bottomShadow: View = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.bottom_sticky_container
            val bottomStickyContainer: FrameLayout = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.buttonWithLoader
            val buttonWithLoader: ZButtonWithLoader = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.cardBottomContainer
            val cardBottomContainer: CardView = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.collapse_toolbar
            val collapseToolbar: CollapsingToolbarLayout = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.coordinator_layout
            if (ViewBindings.findChildViewById<CoordinatorLayout>(inflatedView, id) == null) return@run
            id = R.id.footer_container
            val footerContainer: LinearLayout = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.footer_left_button
            val footerLeftButton: ZButton = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.footer_right_button
            val footerRightButton: ZButton = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.genericCartButton
            val genericCartButton: GenericCartButton = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.input_amount_view
            val inputAmountView: ZInputTextType4 = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.ll_icons
            val llIcons: LinearLayout = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.nitroOverlay
            val nitroOverlay: BaseNitroOverlay<NitroOverlayData> = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.no_cvv_flow_container
            val noCvvFlowContainer: FrameLayout = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.payBillAnimContainer
            val payBillAnimContainerView: View = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            // The included pay-bill animation layout gets its own nested binding, built from the
            // found container view.
            val payBillAnimContainer = LayoutPayBillAnimBinding.bind(payBillAnimContainerView)
            id = R.id.pg_failure
            val pgFailure: FrameLayout = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.processingPaymentText
            val processingPaymentText: ZTextView = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.recyclerView
            val recyclerView: RecyclerView = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.refreshProgressContainer
            val refreshProgressContainer: LinearLayout = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.ribbonContainer
            val ribbonContainer: LinearLayout = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.ribbonImage
            val ribbonImage: ZRoundedImageView = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.ribbonTextView
            val ribbonTextView: ZTextView = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.ribbonTopTextView
            val ribbonTopTextView: ZTextView = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.scroll_view
            val scrollView: NestedScrollView = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.shimmerView
            val shimmerView: ShimmerView = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.sticky_toolbar
            val stickyToolbar: Toolbar = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.success_confetti
            val successConfetti: ZLottieAnimationView = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.toolbar
            val toolbar: Toolbar = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.toolbar_arrow_back
            val toolbarArrowBack: ZIconFontTextView = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.toolbarSubTitle
            val toolbarSubTitle: ZTextView = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.toolbarTitle
            val toolbarTitle: ZTextView = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.tooltip_snippet_type_3
            val tooltipSnippetType3: TooltipSnippetType3 = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            id = R.id.topStickyContainer
            val topStickyContainer: LinearLayout = ViewBindings.findChildViewById(inflatedView, id) ?: return@run
            return ZomatoPayV3CartBinding(
                inflatedView as FrameLayout,
                appbar, bottomContainer, bottomShadow, bottomStickyContainer, buttonWithLoader,
                cardBottomContainer, collapseToolbar, footerContainer, footerLeftButton,
                footerRightButton, genericCartButton, inputAmountView, llIcons,
                nitroOverlay, noCvvFlowContainer, payBillAnimContainer, pgFailure, processingPaymentText,
                recyclerView, refreshProgressContainer, ribbonContainer, ribbonImage, ribbonTextView,
                ribbonTopTextView, scrollView, shimmerView, stickyToolbar, successConfetti,
                toolbar, toolbarArrowBack, toolbarSubTitle, toolbarTitle, tooltipSnippetType3,
                topStickyContainer
            )
        }
        // Reached only when a lookup returned null. It turns the last id tried into a resource
        // name for the message.
        val resourceName = inflatedView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_zomato_pay_v3_cart_sdk
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // If the base class supplies no binding, the method returns here and no views, observers
        // or listeners are wired.
        binding = (getViewBinding() as ZomatoPayV3CartBinding?) ?: return
        initModel = this@ZomatoPayV3CartFragment
            .arguments?.getSerializable("init_model") as? ZomatoPayV3InitModel
        // This line comes after initModel is assigned and is the first read of viewModel. The
        // repository therefore receives the model from the arguments. If the two steps were
        // swapped, the repository would get null.
        viewModel.setExtraParams(mapOf("input_tip_save" to tipAmount))
        binding.appbar.visibility = View.VISIBLE
        ActivityResolver.setStatusBarPadding(binding.toolbar, extraTopPadding = 0)

        binding.toolbarArrowBack.setOnClickListener {
            handleBackPress()
        }
        binding.successConfetti.visibility = View.GONE

        // Passed to the app-bar offset listener as its offset limit, in pixels.
        val maxOffset = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16)
        binding.appbar.addOnOffsetChangedListener(
            CartAppBarOffsetListener(
                this@ZomatoPayV3CartFragment,
                maxOffset
            )
        )

        // The right footer button, labelled with the save string, uses the close listener. The
        // left footer button, labelled cancel, and the toolbar back arrow both go through
        // handleBackPress.
        binding.footerRightButton.setOnClickListener(
            CartCloseClickListener(this@ZomatoPayV3CartFragment)
        )

        binding.footerLeftButton.setOnClickListener {
            handleBackPress()
        }

        binding.shimmerView.setShimmerLayout(R.layout.layout_shimmer_zomato_pay_v4)
        // Clears the collapsing toolbar's scroll flags before the list is set up.
        resetScrollFlags()
        rvSetup()

        // The main button starts disabled. It becomes enabled only when the input view reports it
        // through changeZInputType4BottomButtonState.
        binding.buttonWithLoader.setButtonEnabled(false)
        // The bottom shadow is hidden on devices where DeviceUtils says shadows should not be
        // shown.
        binding.bottomShadow.visibility =
            if (!DeviceUtils.shouldHideShadows()) View.VISIBLE else View.GONE

        val leftButtonData = ButtonData().apply {
            text = ResourceUtils.getString(R.string.cancel)
            size = "large"
            type = "text"
            color = ColorData("theme", "500")
        }
        binding.footerLeftButton.setButtonData(leftButtonData)

        val rightButtonData = ButtonData().apply {
            text = ResourceUtils.getString(R.string.save)
            size = "large"
            type = "solid"
            color = ColorData("white", "500")
            bgColor = ColorData("theme", "500")
        }
        binding.footerRightButton.setButtonData(rightButtonData)

        // The back-press listener is registered only when the host is a live BaseCommonsActivity,
        // and removed with the view. With any other host, back presses do not reach
        // CartBackPressListener.
        takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            (it as? BaseCommonsActivity)?.addBackPressListener(CartBackPressListener(this@ZomatoPayV3CartFragment).also { backPressListener = it })
        }

        // Every stream is observed with viewLifecycleOwner, so observers stop when the view is
        // destroyed and are registered again on the next setupViews. Each observer object gets the
        // fragment, or a handler wrapping it, and calls back into it.
        LiveDataBinder.observe(viewModel.retryLD, viewLifecycleOwner, ObserverRetryLD(this@ZomatoPayV3CartFragment, 0))
        LiveDataBinder.observe(viewModel.rvItemsLD, viewLifecycleOwner, ObserverRvItemsLD(viewModel, this@ZomatoPayV3CartFragment))
        LiveDataBinder.observe(viewModel.combinedStatusLD, viewLifecycleOwner, CallbackDispatcher(this@ZomatoPayV3CartFragment, 1))
        LiveDataBinder.observe(viewModel.offerLD, viewLifecycleOwner, FragmentBindingObserver(this@ZomatoPayV3CartFragment, 1))
        LiveDataBinder.observe(viewModel.couponLD, viewLifecycleOwner, ActionObserver(this@ZomatoPayV3CartFragment, 1))
        LiveDataBinder.observe(viewModel.loadingLD, viewLifecycleOwner, ObserverLoadingLD(this@ZomatoPayV3CartFragment, 0))
        LiveDataBinder.observe(viewModel.tipLD, viewLifecycleOwner, TipAmountObserver(this@ZomatoPayV3CartFragment, 1))
        LiveDataBinder.observe(viewModel.bottomButtonLD, viewLifecycleOwner, ObserverBottomButtonLD(this@ZomatoPayV3CartFragment, 0))
        LiveDataBinder.observe(viewModel.dismissLD, viewLifecycleOwner, DismissObserver(this@ZomatoPayV3CartFragment, 1))
        LiveDataBinder.observe(viewModel.showToastLD, viewLifecycleOwner, ToastObserver(this@ZomatoPayV3CartFragment, 1))
        LiveDataBinder.observe(viewModel.cartDataLD, viewLifecycleOwner, CartDataObserver(this@ZomatoPayV3CartFragment, 1))
        LiveDataBinder.observe(
            viewModel.promoInitLD,
            viewLifecycleOwner,
            FunctionDelegateObserver(PromoInitHandler(this@ZomatoPayV3CartFragment), 2)
        )
        LiveDataBinder.observe(viewModel.progressLD, viewLifecycleOwner, ProgressObserver(this@ZomatoPayV3CartFragment, 2))
        LiveDataBinder.observe(viewModel.startPlaceOrderProgress, viewLifecycleOwner, ResultObserver(this@ZomatoPayV3CartFragment, 3))
        LiveDataBinder.observe(viewModel.paymentSdkIntentLD, viewLifecycleOwner, PaymentIntentObserver(this@ZomatoPayV3CartFragment, 1))
        LiveDataBinder.observe(viewModel.cartStateLD, viewLifecycleOwner, ObserverCartStateLD(this@ZomatoPayV3CartFragment, 0))
        LiveDataBinder.observe(viewModel.itemLD, viewLifecycleOwner, ObserverItemLD(this@ZomatoPayV3CartFragment, 0))
        LiveDataBinder.observe(viewModel.openCardNoCvvFlow, viewLifecycleOwner, FormEventObserver(this@ZomatoPayV3CartFragment, 1))
        LiveDataBinder.observe(viewModel.closeCardNoCvvFlow, viewLifecycleOwner, ObserverCloseCardNoCvvFlow(this@ZomatoPayV3CartFragment, 0))
        LiveDataBinder.observe(viewModel.paymentFailureLD, viewLifecycleOwner, ObserverPaymentFailureLD(this@ZomatoPayV3CartFragment, 0))
        LiveDataBinder.observe(viewModel.actionLD, viewLifecycleOwner, ObserverActionLD(this@ZomatoPayV3CartFragment))
        LiveDataBinder.observe(viewModel.selectedItemsLD, viewLifecycleOwner, FormDataDispatcher(this@ZomatoPayV3CartFragment, 3))
        LiveDataBinder.observe(viewModel.overlayLD, viewLifecycleOwner, ObserverOverlayLD(this@ZomatoPayV3CartFragment, 0))
        LiveDataBinder.observe(viewModel.toastVisibleLD, viewLifecycleOwner, ObserverToastVisibleLD(this@ZomatoPayV3CartFragment, 0))
        LiveDataBinder.observe(
            viewModel.navigationLD,
            viewLifecycleOwner,
            ObserverNavigationLD(NavigationEventHandler(this@ZomatoPayV3CartFragment), 0)
        )
        LiveDataBinder.observe(viewModel.refreshLD, viewLifecycleOwner, ObserverRefreshLD(viewModel, this@ZomatoPayV3CartFragment))
        LiveDataBinder.observe(viewModel.successLD, viewLifecycleOwner, SuccessObserver(this@ZomatoPayV3CartFragment, 1))
        LiveDataBinder.observe(
            viewModel.errorLD,
            viewLifecycleOwner,
            ObserverErrorLD(ErrorEventHandler(this@ZomatoPayV3CartFragment), 0)
        )

        // The promo helper's snippet, toast, action, promo-data and loader streams are observed on
        // the same view lifecycle. The toast and action handlers are passed without a fragment
        // reference.
        LiveDataBinder.observe(
            commonPromoHelper.snippetLD,
            viewLifecycleOwner,
            CartDelegateObserver(PromoSnippetHandler(this@ZomatoPayV3CartFragment), 2)
        )
        LiveDataBinder.observe(commonPromoHelper.toastEvent, viewLifecycleOwner, DelegatingObserver(PromoToastHandler, 1))
        LiveDataBinder.observe(commonPromoHelper.actionEvent, viewLifecycleOwner, CallbackObserver(PromoActionHandler, 2))
        LiveDataBinder.observe(
            commonPromoHelper.promoDataLD,
            viewLifecycleOwner,
            HandlerObserver(PromoDataHandler(this@ZomatoPayV3CartFragment), 1)
        )
        LiveDataBinder.observe(
            commonPromoHelper.loaderLD,
            viewLifecycleOwner,
            ForwardingObserver(PromoLoaderHandler(this@ZomatoPayV3CartFragment), 1)
        )
    }

    /**
     * This getter re-reads the dimension each time it is accessed. ribbonTopRadius is 0, and
     * passing 0 to setCartTopRadius turns clipping off.
     */
    val defaultTopRadius: Int
        get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    val ribbonTopRadius: Int = 0

    // The cart button's top corners are rounded by its outline, so its own background colour stays.
    fun setCartTopRadius(radius: Int) {
        // The outline rectangle is drawn radius pixels taller than the view, so its lower rounded
        // corners fall outside the visible area. With radius 16 on a view 100 pixels high, the
        // rounded rectangle spans 0 to 116, and only its two top corners show.
        binding.cartButton.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: View, outline: android.graphics.Outline) {
                outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
            }
        }
        // Clipping is enabled only for a positive radius. With 0, the outline is set but ignored.
        binding.cartButton.clipToOutline = radius > 0
    }

    fun onHeaderIconClicked(iconData: com.zomato.ui.atomiclib.data.IconData) {
        viewModel.handleClickAction(iconData.clickAction)
    }

    /**
     * Applies the same offset percentage, with the same second argument of 0, to the card bottom
     * container, the bottom container and the bottom sticky container.
     */
    fun applyAlphaToViews(verticalOffsetPercent: Float) {
        ActivityResolver.applyAlpha(
            verticalOffsetPercent,
            0,
            binding.cardBottomContainer
        )
        ActivityResolver.applyAlpha(
            verticalOffsetPercent,
            0,
            binding.bottomContainer
        )
        ActivityResolver.applyAlpha(
            verticalOffsetPercent,
            0,
            binding.bottomStickyContainer
        )
    }

    /**
     * Sets the collapsing toolbar's AppBarLayout scroll flags to 0, so it does not scroll away
     * with the content. The layout params are assigned back so the view picks up the change.
     */
    fun resetScrollFlags() {
        val layoutParams = binding.collapseToolbar.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = 0
        binding.collapseToolbar.layoutParams = layoutParams
    }

    fun handleBackPress() {
        // onBackIntercepted returns Unit, so the elvis branch runs only when listener is null. In
        // that case the activity's own back press is used, and only while the fragment is added
        // and the activity is neither finishing nor destroyed.
        listener?.onBackIntercepted() ?: activity?.takeIf {
            isAdded && !it.isFinishing && !it.isDestroyed
        }?.onBackPressed()
    }

    /**
     * Attaches the adapter, the grid layout manager with its span config, and four item
     * decorations. The decorations run in the order they are added: home spacing, dividers, cart
     * spacing, then sections.
     */
    private fun rvSetup() {
        binding.recyclerView.run {
            adapter = universalAdapter
            layoutManager = SpanLayoutConfigGridLayoutManager(
                context,
                spanLayoutConfigGridProvider = CartSpanConfig(this@ZomatoPayV3CartFragment)
            )
            // The item animator is removed, so item changes are not animated. The fall-down layout
            // animation still plays when the list is laid out.
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.layoutAnimation =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
            addItemDecoration(
                SpacingItemDecoration(
                    ZomatoPayV3SpacingConfiguration(
                        CommonsHomeSpacingConfigurationProvider(adapter = universalAdapter),
                        universalAdapter
                    )
                )
            )
            addItemDecoration(
                SnippetDividerDecoration(
                    nextVHDataProvider = CartScrollListener(this, this@ZomatoPayV3CartFragment),
                    dividerColor = ActivityResolver.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_SECONDARY),
                    context = context
                )
            )
            addItemDecoration(SpacingItemDecoration(CartSpacingProvider(this@ZomatoPayV3CartFragment)))
            addItemDecoration(SnippetSectionDecoration(CartSectionProvider(this, this@ZomatoPayV3CartFragment)))
            // The list background uses the same secondary background token as the divider colour
            // above.
            binding.recyclerView.setBackgroundColor(
                ColorTokenUtils.getColor(
                    context,
                    ColorToken.COLOR_BACKGROUND_SECONDARY
                )
            )
            addOnScrollListener(CartScrollCallback(this@ZomatoPayV3CartFragment))
        }
        binding.scrollView.setOnScrollChangeListener(
            androidx.camera.camera2.interop.b_2(this@ZomatoPayV3CartFragment)
        )
    }

    override fun onDialogActionClick(data: ActionItemData?) {
        // Null actions are ignored. Otherwise the open snippet dialog is dismissed first, and then
        // the action goes to the view model.
        data ?: return
        snippetDialog?.dismiss()
        viewModel.handleClickAction(data)
    }

    /**
     * Clears the top sticky container on every call, then shows it only if a TextSnippetType4Data
     * snippet can be built with a live context. A null snippet, any other data type, or a missing
     * context leaves the container empty and GONE. A rendered snippet is added between its
     * optional top and bottom separators.
     */
    fun renderBottomSnippet(snippet: SnippetResponseData?) {
        binding.topStickyContainer.removeAllViews()
        val container = binding.topStickyContainer
        var containerVisibility = View.GONE
        if (snippet != null) {
            val snippetData = snippet.snippetData
            val context = context
            val snippetView = if (snippetData is TextSnippetType4Data && context != null) {
                TextSnippetType4(context).also { view ->
                    snippetData.layoutConfigData = LayoutConfigData(
                        dimensionStart = R.dimen.sushi_spacing_base,
                        dimensionEnd = R.dimen.sushi_spacing_base,
                        dimensionTop = R.dimen.sushi_spacing_base,
                        dimensionBottom = R.dimen.sushi_spacing_base,
                        gravity = Gravity.START
                    )
                    view.setData(snippetData)
                }
            } else null
            if (snippetView != null) {
                snippet.snippetConfig?.topSeparator?.let {
                    binding.topStickyContainer.addView(createSeparatorView(it))
                }
                binding.topStickyContainer.addView(snippetView)
                snippet.snippetConfig?.bottomSeparator?.let {
                    binding.topStickyContainer.addView(createSeparatorView(it))
                }
                containerVisibility = View.VISIBLE
            }
        }
        container.visibility = containerVisibility
    }

    /**
     * The separator fills the parent width and wraps its height.
     */
    fun createSeparatorView(separator: SnippetConfigSeparator): ZSeparator {
        return ZSeparator(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Falls back to grey when the separator has no resolvable color
            setSeparatorColor(
                this.context?.let { separatorContext ->
                    ActivityResolver.getColorFromData(separatorContext, separator.colorData)
                } ?: ContextCompat.getColor(this.context, R.color.sushi_grey_400)
            )
            // A separator type of "line" gives type 0. Any other type, or no type, gives 5.
            zSeparatorType = if (separator.snippetConfigSeparatorType?.type == "line") 0 else 5
        }
    }

    fun hideKeyboard() {
        // Hides the keyboard only while the fragment is added and its activity is neither
        // finishing nor destroyed. Otherwise the call does nothing.
        activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed }?.let { context ->
            ActionHelper.hideKeyboard(context)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 980 belongs to the promo flow
        if (requestCode == 980) {
            commonPromoHelper.handleActivityResult(ActivityResultData(requestCode, resultCode, data))
        } else viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If there is a parent fragment, it alone is checked. A parent that does not implement
        // FragmentListener leaves listener null, even if the context implements it.
        listener = ((parentFragment ?: context) as? FragmentListener)
        // Registers on every attach. The matching unregister is in onDetach.
        EventBus.instance.register(CommonsEventKeys.PAYMENT_EVENT, eventSubscriber)
    }

    override fun onDestroyView() {
        // Clears the handler and the activity back-press listener before the base class tears down
        // the view. After this, no queued callback or back press reaches the destroyed view.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        backPressListener?.let { (activity as? BaseCommonsActivity)?.removeBackPressListener(it) }
        backPressListener = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Unregisters the same subscriber instance that onAttach registered.
        EventBus.instance.unregister(CommonsEventKeys.PAYMENT_EVENT, eventSubscriber)
    }
}
