/*
 * Shows a restaurant page as a fragment. onViewInflated reads the init model from the arguments,
 * creates the view model over a repository, shows a shimmer, asks for the first page, and then
 * wires up the list, the header and the LiveData observers. Each LiveData stream from the view
 * model drives one piece of UI: snippets go into the universal adapter, while other streams fill
 * the header icons and toggle, the tabs, the overlay, the top and bottom containers and the scroll
 * targets. Actions from snippets, tabs, header icons, forms and the view model all go to
 * handleAction, which handles some types itself and hands the rest to DiningClickActionHandler.
 * Event bus subscriptions open in onAttach and close in onDetach, and the small classes at the end
 * let the list's layout manager and decorations read items from this fragment's adapter.
 */
package com.zomato.dining.resPageV2

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.zomato.district.R
import com.jalmevel.dining.respage.EdResPageFragment
import com.google.android.material.tabs.TabLayout
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.bookmark.BookmarkObserver
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.ZCommonsInitializer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.android.zcommons.utils.ApiCallActionHelper
import com.zomato.android.zcommons.utils.CommonsRefreshEvent
import com.zomato.android.zcommons.utils.SnackbarHelper
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.commons.DiningRvRenderers
import com.zomato.dining.commons.DiningSnippetInteraction
import com.zomato.dining.commons.actions.data.DiningActionEvent
import com.zomato.dining.commons.ui.DiningSnippetCurator
import com.zomato.dining.databinding.FragmentRespageV2Binding
import com.zomato.dining.home.DiningHomeLoadMoreViewHolder
import com.zomato.dining.utils.HeaderIconsHelper
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ColorTokenUtils
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SingleSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.HorizontalRecyclerHelper
import com.zomato.ui.lib.organisms.snippets.helper.RVSeparator
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleButtonInteraction
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabMode
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.SnackbarActionListener
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.Job
import okhttp3.Request

open class ResPageV2Fragment :
    LazyStubFragment(),
    SnackbarActionListener,
    GenericFormBottomSheet.FormInteraction {
    /**
     * Set in onViewInflated. Being lateinit, any read before that throws.
     */
    lateinit var binding: FragmentRespageV2Binding
    private var job: Job? = null
    private var fetchJob: Job? = null
    /**
     * Set in onAttach to the parent fragment, or to the host context when there is no parent, but
     * only if that object implements ParentListener. It is told after every snippet list is shown.
     */
    var listener: ParentListener? = null
    private var pendingReload = false
    /**
     * Built anew by setupTabSnippet each time tab data arrives. Until then, selectTab does
     * nothing.
     */
    private var tabSnippet: ZTabSnippetType7? = null
    /**
     * Read in updateToggleButtonState: when it is 1, an unselected toggle takes iconColor instead
     * of defaultTextColor. It stays -1 unless set from outside.
     */
    var tabState: Int = -1
    /**
     * Cleared and refilled on each setupNavigationActions call, so it only ever holds the latest
     * icons. It is public, so other code can read the same list.
     */
    val iconViews = ArrayList<Any?>()
    /**
     * Replaced on each inflation after the old observer is stopped, and stopped again in onDetach.
     */
    private var bookmarkHelper: BookmarkObserver? = null
    /**
     * Holds the latest story collection from the view model. The open_story_collection action
     * sends it back to the view model, so that action passes null until the data has arrived.
     */
    protected var storySnippetData: V2ImageTextSnippetDataType17? = null
    var interaction: ResPageV2Interaction? = null

    /**
     * Fills shimmerContainer while loadingLiveData is true. Subclasses can supply a different
     * placeholder.
     */
    open fun createShimmerView(ctx: Context): View = ShimmerView(ctx).apply {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        setShimmerLayout(R.layout.layout_shimmer_respage_v2)
    }

    /**
     * Read from the arguments in onViewInflated before viewModel is first used, because the lazy
     * repo takes its value once, when it is created.
     */
    var initModel: ResPageV2InitModel? = null
    /**
     * Gate for tab taps in setupTabSnippet: while it is false, tapping a tab does nothing.
     */
    private var clickEnabled = true

    private val playbackInfo: PlaybackInfo = PlaybackInfo()
    var mediaVideoLifecycleObserver: BaseVideoVM? = null

    private val miniSpacing: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    private val macroSpacing: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    /**
     * Text color for an unselected toggle when tabState is not 1. It is also the value
     * getDisabledTextColor returns.
     */
    private val defaultTextColor: Int = -1

    var toggleButton: ZButton? = null
    private var toggleButtonData: ToggleButtonData? = null
    /**
     * Read-only view of the toggle data last stored by setupNavigationActions.
     */
    val rightToggleData: ToggleButtonData? get() = toggleButtonData
    var viewMode = 0
    /**
     * Starting value, which setUpView replaces with the default icon token color while the
     * activity is alive. It colors an unselected toggle when tabState is 1.
     */
    private var iconColor: Int = -16777216
    var headerContainer: ConstraintLayout? = null
    private var snackbarSnippet: SnackbarSnippetType3? = null
    /**
     * Created in setUpRecyclerView. Both scroll paths skip scrolling while it is null.
     */
    protected var scrollHelper: ResPageV2SmoothScroller? = null

    /**
     * Renderers placed before and after the dining set when the list adapter is built. Both are
     * null by default.
     */
    open fun getPrependedRenderers(): List<Any>? = null

    open fun getAppendedRenderers(): List<Any>? = null

    open fun createDefaultColorPair(): Pair<String, String> = Pair("white", "500")

    /**
     * Built from initModel and fetcher the first time the view model is created. Lazy runs only
     * once, so later changes to initModel do not reach it.
     */
    private val repo: BaseResPageRepository by lazy { ResPageRepository(initModel, fetcher) }
    /**
     * The first read builds it through createViewModel, and that in turn builds repo and fetcher.
     */
    val viewModel: ResPageV2ViewModelImpl by lazy { createViewModel() }
    private val fetcher: ResPageRepositoryImpl by lazy { createFetcher() }
    /**
     * Built on first use, which needs an attached activity because requireActivity throws
     * otherwise. Clicks from any list renderer go to handleAction with no list and no index. The
     * load-more state starts as FINISHED, so no footer shows until loadMoreItems starts one. The
     * spacing provider is only added when this fragment is not an EdResPageFragment.
     */
    val universalAdapter: UniversalAdapter by lazy {
        val fragmentActivity = requireActivity()
        val renderers = DiningRvRenderers.getRenderers(
            object : DiningSnippetInteraction(fragmentActivity) {
                override fun handleClickAction(actionItemData: ActionItemData?) {
                    handleAction(actionItemData, this@ResPageV2Fragment.activity, null, null)
                }
            },
            getPrependedRenderers(),
            getAppendedRenderers(),
        )
        UniversalAdapter(renderers).apply {
            loadMoreRequestState = UniversalAdapter.LoadMoreRequestState.FINISHED
            setLoadMoreProvider(ResPageLoadMoreProvider())
            if (this@ResPageV2Fragment !is EdResPageFragment) {
                addSpacingProvider(ResPageV2SpacingProvider(this@ResPageV2Fragment))
            }
        }
    }

    /**
     * Alias of universalAdapter. Reading it also triggers the lazy build.
     */
    val adapter: UniversalAdapter get() = universalAdapter

    /**
     * Both observers are subscribed in onAttach and unsubscribed in onDetach using these same
     * instances, so each pair matches.
     */
    private val eventListener = FragmentObserver(this, 0)

    private val actionEventListener = FragmentActionObserver(this, 0)

    /**
     * Builds the network service under the "DiningSdk" name. Subclasses can override this to
     * supply another fetcher.
     */
    open fun createFetcher(): ResPageRepositoryImpl =
        ResPageRepositoryImpl(RetrofitHelper.createService(ResPageService::class.java, "DiningSdk"))

    /**
     * ViewModelProvider keeps one instance per owner, so the factory, and with it repo, is only
     * used when no view model exists yet for this fragment.
     */
    open fun createViewModel(): ResPageV2ViewModelImpl = ViewModelProvider(
        this,
        ResPageV2ViewModelImpl.Factory(repo),
    )[ResPageV2ViewModelImpl::class.java]

    final override fun createBinding(inflatedView: View): ViewBinding = FragmentRespageV2Binding.bind(inflatedView)

    final override fun getLayoutResId(): Int = R.layout.fragment_respage_v2

    /**
     * Order matters here. initModel must be read before the view model is touched, and loading is
     * set to true before the fetch so the shimmer shows at once. Without a binding the method
     * returns early and skips all setup.
     */
    override fun onViewInflated(view: View, bundle: Bundle?) {
        binding = getViewBinding() as FragmentRespageV2Binding? ?: return
        initModel = arguments?.getSerializable("init_model") as? ResPageV2InitModel
        // Clears any shimmer left from an earlier inflation, so only one is ever added.
        binding.shimmerContainer.removeAllViews()
        context?.let {
            binding.shimmerContainer.addView(createShimmerView(it))
        }
        viewModel.loadingLiveData.setValue(true)
        viewModel.fetchInitialData(showShimmer = true)

        headerContainer = binding.header.root

        // The toolbar title works as a back button.
        binding.headerIcons.toolbarTitle.setOnClickListener {
            activity?.onBackPressed()
        }
        // Stops the previous observer so that a second inflation does not leave two of them
        // observing.
        bookmarkHelper?.stopObserving()
        bookmarkHelper = BookmarkObserver(viewModel)

        bookmarkHelper?.startObserving()
        // The list is set up before the observers start, so the scroll helper exists before any
        // scroll request can arrive.
        setUpRecyclerView()
        setUpView()
        observeEvents()
    }

    /**
     * Binds every view-model stream to the view lifecycle, so no updates reach a destroyed view. A
     * subclass that overrides this loses all of these bindings unless it calls this version.
     */
    protected open fun observeEvents() {
        observeLiveData(viewModel.snippetsLiveData, viewLifecycleOwner) { items ->
            universalAdapter.setData(items)
            // The parent is told after every list update, not only after the first one.
            listener?.onPageLoaded()
        }
        observeLiveData(viewModel.actionsLiveData, viewLifecycleOwner) { actionItemData ->
            handleAction(actionItemData, activity, null, null)
        }
        observeLiveData(viewModel.navigationActionsLiveData, viewLifecycleOwner) { actions ->
            setupNavigationActions(actions)
        }
        observeLiveData(viewModel.overlayLiveData, viewLifecycleOwner) { overlayData ->
            overlayData?.let { showNitroOverlay(it) }
        }
        observeLiveData(viewModel.selectedTabLiveData, viewLifecycleOwner) { tabId ->
            selectTab(tabId)
        }
        observeLiveData(viewModel.bottomContainerVisibilityLiveData, viewLifecycleOwner) { visibility ->
            visibility?.let { animateBottomBar(it) }
        }
        observeLiveData(viewModel.loadingLiveData, viewLifecycleOwner) { isLoading ->
            binding.shimmerContainer.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }
        observeLiveData(viewModel.toggleStateLiveData, viewLifecycleOwner) { isSelected ->
            updateToggleButtonState(isSelected == true)
        }
        observeLiveData(viewModel.pageUIConfigLiveData, viewLifecycleOwner) { pageUIConfig ->
            binding.root.setBackgroundColor(context?.resolveColor(pageUIConfig?.bgColor) ?: getBackgroundColor())
        }
        observeLiveData(viewModel.tabSnippetLiveData, viewLifecycleOwner) { snippetResponseData ->
            setupTabSnippet(snippetResponseData)?.let { (tabView, shouldHide) ->
                binding.tabs.removeAllViews()
                binding.tabs.addView(tabView)
                binding.tabs.visibility = if (shouldHide) View.GONE else View.VISIBLE
            }
        }
        observeLiveData(viewModel.scrollToSnippetLiveData, viewLifecycleOwner) { snippetId ->
            scrollToSnippetId(snippetId)
        }
        observeLiveData(viewModel.storyCollectionLiveData, viewLifecycleOwner) { data ->
            storySnippetData = data
        }
        observeLiveData(viewModel.topContainerLiveData, viewLifecycleOwner) { setupTopContainer(it) }
        observeLiveData(viewModel.bottomContainerLiveData, viewLifecycleOwner) { setupBottomContainer(it) }
    }

    /**
     * Stores the state on the data, then lets ToggleButtonHelper draw it, red when selected and
     * white when not. After that it resets the text color for an unselected toggle; a selected one
     * keeps the color the helper gave it. A null toggleType falls back to "bookmark".
     */
    private fun updateToggleButtonState(isSelected: Boolean) {
        toggleButtonData?.isSelected = isSelected
        ToggleButtonHelper.updateToggleState(
            toggleButton,
            isSelected,
            toggleButtonData?.toggleType ?: "bookmark",
            getColorFromToken(context, ColorToken.COLOR_BASE_RED_600),
            ResourceUtils.getColor(toggleButton?.context, R.color.sushi_white),
        )
        if (tabState == 1 && !isSelected) {
            toggleButton?.setTextColor(iconColor)
        } else if (!isSelected) {
            toggleButton?.setTextColor(defaultTextColor)
        }
    }

    /**
     * Rebuilds the header icon row from scratch on each call. Null actions hide the whole header
     * icon block.
     */
    fun setupNavigationActions(actions: NavigationActions?) {
        if (actions != null) {
            binding.headerIcons.root.visibility = View.VISIBLE
            val llIcons = binding.headerIcons.llIcons
            llIcons.removeAllViews()
            iconViews.clear()
            val icons = actions.icons
            if (icons != null) {
                for (iconData in icons) {
                    // Set inside the loop, so a non-null but empty list leaves the row's
                    // visibility as it was.
                    llIcons.visibility = View.VISIBLE
                    val view = ZIconFontTextView(llIcons.context)
                    // A generated id makes each created icon distinct from the other views in the
                    // hierarchy.
                    view.id = View.generateViewId()
                    val params = LinearLayout.LayoutParams(
                        ResourceUtils.getDimensionPixelSize(R.dimen.size_40),
                        ResourceUtils.getDimensionPixelSize(R.dimen.size_40),
                    )
                    params.marginEnd = ResourceUtils.getDimensionPixelSize(R.dimen.size_12)
                    view.layoutParams = params
                    setIconFontData(view, iconData)
                    view.gravity = Gravity.CENTER
                    // Uses -1 when the view has no context or the color resolves to null.
                    view.setTextColor(view.context?.resolveColor(iconData.color) ?: -1)
                    view.setOnClickListener {
                        handleAction(iconData.clickAction, activity, null, null)
                    }
                    llIcons.addView(view)
                    iconViews.add(view)
                }
            } else {
                llIcons.visibility = View.GONE
            }
            // With no right toggle, the container, toggleButton and toggleButtonData keep whatever
            // earlier calls set.
            actions.rightToggleButton?.let { rightToggleButton ->
                binding.headerIcons.toggleButtonContainer.visibility = View.VISIBLE
                toggleButtonData = rightToggleButton
                val button = binding.headerIcons.toggleButton
                toggleButton = button
                val toggleInteraction = object : ToggleButtonInteraction {
                    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
                        if (data != null) {
                            // Collection toggles skip the local state update. Every non-null
                            // interaction still reaches the communicator along with the view
                            // model.
                            if (data.toggleType != "collection") {
                                updateToggleButtonState(data.isSelected)
                            }
                            ZCommonsInitializer.communicator.onToggleButtonInteracted(viewModel)
                        }
                    }
                }
                ToggleButtonHelper.setupToggleButton(
                    button,
                    rightToggleButton,
                    toggleInteraction,
                    selectedColor = getColorFromToken(context, ColorToken.COLOR_BASE_RED_600),
                    unselectedColor = ResourceUtils.getColor(toggleButton?.context, R.color.sushi_white),
                    isToggleEnabled = true,
                )
            }
            // Receives the icon views added in this call.
            HeaderIconsHelper.updateHeaderIcons(
                viewModel.headerIconsConfig,
                true,
                context,
                binding.headerIcons.toolbarTitle,
                binding.headerIcons.toggleButtonContainer,
                iconViews,
            )
        } else {
            binding.headerIcons.root.visibility = View.GONE
        }
    }

    /**
     * The top container goes under the header snippet: its image, info and icon in a row, then its
     * tags and its blocks. A null one leaves the header without it.
     */
    fun setupTopContainer(topContainer: TopContainer?) {
        // Any earlier top container is removed before the null checks. A missing context or a null
        // container therefore clears it, and repeated calls never stack two.
        val header = binding.header.root
        header.findViewById<View>(R.id.top_container)?.let { header.removeView(it) }
        val ctx = context ?: return
        topContainer ?: return
        // Vertical column: first a row with the image, the title and the right icon, then a row of
        // tags, then one text per block.
        val column = LinearLayout(ctx)
        column.id = R.id.top_container
        column.orientation = LinearLayout.VERTICAL
        val row = LinearLayout(ctx)
        row.gravity = Gravity.CENTER_VERTICAL
        topContainer.image?.let { image ->
            val view = ZRoundedImageView(ctx)
            view.id = R.id.top_image
            loadImage(view, image)
            view.setOnClickListener(SwitchedClickListener(this, image, 0))
            row.addView(view, LinearLayout.LayoutParams(ResourceUtils.getDimensionPixelSize(R.dimen.size_40), ResourceUtils.getDimensionPixelSize(R.dimen.size_40)))
        }
        // Width 0 with weight 1 lets the title take all the width the image and icon leave free.
        row.addView(containerText(ctx, topContainer.infoContainer.title, ContainerClickListener(this, topContainer, 0)), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        topContainer.rightIcon?.let { icon ->
            val view = ZIconFontTextView(ctx)
            view.id = R.id.top_icon
            setIconFontData(view, icon)
            view.setOnClickListener(SnippetClickListener(0, icon, this))
            row.addView(view)
        }
        column.addView(row)
        val tags = LinearLayout(ctx)
        topContainer.tags?.forEach { tags.addView(containerText(ctx, it.title, TrackingClickListener(0, it, this))) }
        column.addView(tags)
        topContainer.blocks?.forEach { column.addView(containerText(ctx, it.title, BlockClickListener(0, this, it))) }
        // Width 0 constrained to both parent edges stretches the column across the header, below
        // the view whose id is snippet.
        header.addView(column, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToBottom = R.id.snippet
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })
    }

    /** The bottom container's bar: its image and its info. A null one empties the bar. */
    fun setupBottomContainer(bottomContainer: BottomContainerData?) {
        // Cleared first, so null data or a missing context leaves an empty bar.
        binding.bottomContainer.removeAllViews()
        val ctx = context ?: return
        bottomContainer ?: return
        val row = LinearLayout(ctx)
        row.gravity = Gravity.CENTER_VERTICAL
        row.setBackgroundColor(getBackgroundColor())
        bottomContainer.image?.let { image ->
            val view = ZRoundedImageView(ctx)
            view.id = R.id.bottom_image
            loadImage(view, image)
            view.setOnClickListener(ResPageClickListener(0, this, image))
            row.addView(view, LinearLayout.LayoutParams(ResourceUtils.getDimensionPixelSize(R.dimen.size_40), ResourceUtils.getDimensionPixelSize(R.dimen.size_40)))
        }
        row.addView(containerText(ctx, bottomContainer.infoContainer?.title, ResPageClickHandler(0, this, bottomContainer)), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        binding.bottomContainer.addView(row)
    }

    /**
     * Each text gets macro padding on all sides and its own listener, so every title, tag and
     * block can be tapped.
     */
    private fun containerText(ctx: Context, title: TextData?, listener: View.OnClickListener): ZTextView {
        val view = ZTextView(ctx)
        view.setTextData(ZTextData.create(22, title))
        view.setPadding(macroSpacing, macroSpacing, macroSpacing, macroSpacing)
        view.setOnClickListener(listener)
        return view
    }

    /**
     * Paints the overlay in the page background color. Overlay type 1 also empties the list, so
     * only the overlay shows.
     */
    open fun showNitroOverlay(data: NitroOverlayData) {
        val nitroOverlay = binding.nitroOverlay
        data.backgroundColor = getBackgroundColor()
        nitroOverlay.setItem(data)
        if (data.overlayType == 1) {
            universalAdapter.clearData()
        }
    }

    /**
     * Does nothing until setupTabSnippet has built a tab view.
     */
    open fun selectTab(tabId: String?) {
        tabSnippet?.selectTabWithId(tabId)
    }

    /**
     * Central router for actions from snippets, tabs, header icons, forms and the view model. Data
     * that is null, or has a null actionType, is ignored.
     */
    open fun handleAction(
        actionItemData: ActionItemData?,
        activity: FragmentActivity?,
        uiRvDataList: List<UniversalRvData>?,
        index: Int?,
    ) {
        if (actionItemData == null || actionItemData.actionType == null) return
        when (actionItemData.actionType) {
            "scroll_to_snippet" -> {
                val itemId = (actionItemData.actionData as? ScrollToItemActionData)?.id
                // Collapses the app bar before scrolling, so the target is not hidden under it.
                binding.appbar.setExpanded(false)
                // Every item is checked and the last matching id wins. With no match the index
                // stays -1, which equals RecyclerView.NO_POSITION, so no scroll starts.
                var snippetIndex = -1
                universalAdapter.dataList.forEachIndexed { itemIndex, item ->
                    if (itemId == (item as? IdentifiableData)?.id) {
                        snippetIndex = itemIndex
                    }
                }
                if (snippetIndex != RecyclerView.NO_POSITION) {
                    scrollHelper?.targetPosition = snippetIndex
                    binding.rvResPage.layoutManager?.let {
                        scrollHelper?.let { smoothScroller ->
                            it.startSmoothScroll(smoothScroller)
                        }
                    }
                }
            }

            "show_bottom_snackbar" -> {
                val data = actionItemData.actionData as? ZSnackBarData
                SnackbarHelper.showSnackbar(data, context, this)
            }

            "open_map", "call" -> {
                // Both types go through openClickAction, which subclasses can override.
                openClickAction(context, actionItemData)
            }

            "open_story_collection" -> {
                viewModel.fetchStoryDetailsV2Type17(storySnippetData)
            }

            "update_snippet" -> {
                val actionData = actionItemData.actionData as? UpdateSnippetActionData
                // Only the first curated item replaces the snippet at that index. A missing id,
                // null data or an empty curation result changes nothing.
                val snippetIndex = indexOfSnippet(actionData?.id)
                if (snippetIndex != RecyclerView.NO_POSITION && actionData != null) {
                    actionData.data?.let { snippetResponseData ->
                        getSafely(0, DiningSnippetCurator.curateSnippets(listOf(snippetResponseData)))?.let { uiData ->
                            universalAdapter.updateItem(snippetIndex, uiData)
                        }
                    }
                }
            }

            "api_call_on_tap" -> {
                (actionItemData.actionData as? ApiCallActionData)?.let { actionData ->
                    if (isAdded) this.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.let {
                            // Runs only while the fragment is added and its activity is neither
                            // finishing nor destroyed, so requireContext will not throw here. On
                            // success the listener reloads the page.
                            ApiCallActionHelper.executeApiCall(
                                serviceName = "DiningSdk",
                                apiCallActionData = actionData,
                                weakActivity = WeakReference(this.activity),
                                context = requireContext(),
                                listener = ResPageApiCallListener(actionData, this),
                                showLoader = true,
                            )
                        }
                }
            }

            else -> {
                // Every other type goes to the shared dining click handler, together with the
                // activity that was passed in.
                DiningClickActionHandler.handleClickAction(actionItemData, activity)
            }
        }
    }

    /**
     * Default for open_map and call. It uses the same handler as the fallback branch of
     * handleAction.
     */
    open fun openClickAction(context: Context?, clickAction: ActionItemData) {
        DiningClickActionHandler.handleClickAction(clickAction, activity)
    }

    /**
     * Returns -1 when no IdentifiableData has the id, which matches RecyclerView.NO_POSITION. If
     * ids repeat, the first one wins here, while the scroll_to_snippet branch picks the last.
     */
    fun indexOfSnippet(snippetId: String?): Int = universalAdapter.dataList.indexOfFirst {
        it is IdentifiableData && it.id == snippetId
    }

    /**
     * Wires up the adapter, a span-config grid layout manager and three decorations. The spacing,
     * horizontal and separator decorations read items from universalAdapter through the provider
     * classes at the end.
     */
    private fun setUpRecyclerView() {
        with(binding.rvResPage) {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {})
            // Created here so that handleAction and scrollToSnippetId can start smooth scrolls.
            scrollHelper = ResPageV2SmoothScroller(this@ResPageV2Fragment, this, context)
            adapter = universalAdapter
            layoutManager = SpanLayoutConfigGridLayoutManager(
                this.context,
                spanLayoutConfigRVHelper = ResPageV2SpanConfigProvider(this@ResPageV2Fragment),
            )
            // Decorations are added in this order: spacing, horizontal rows, then separators drawn
            // in the primary background color.
            addItemDecoration(createSpacingHelper())
            addItemDecoration(HorizontalRecyclerHelper(ResPageV2HorizontalRvProvider(this@ResPageV2Fragment, this)))
            val dragHelper = ResPageV2SeparatorProvider(this@ResPageV2Fragment, this)
            val context = this.context
            addItemDecoration(
                RVSeparator(
                    dragHelper,
                    colorId = getColorFromToken(this.context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                    context = context,
                )
            )
        }
    }

    /**
     * Puts macro spacing between items. Subclasses can replace this decoration.
     */
    open fun createSpacingHelper(): SpacingItemDecoration =
        SpacingItemDecoration(ResPageV2SpacingConfigurationProvider(universalAdapter))

    /**
     * The header snippet uses only the single-snippet renderers from the dining set, and its
     * clicks go to handleAction.
     */
    open fun setUpView() {
        val fragmentActivity = requireActivity()
        binding.header.snippet.setViewRendererList(
            DiningRvRenderers.getRenderers(
                interaction = object : DiningSnippetInteraction(fragmentActivity) {
                    override fun handleClickAction(actionItemData: ActionItemData?) {
                        handleAction(actionItemData, this@ResPageV2Fragment.activity, null, null)
                    }
                },
            ).filterIsInstance<SingleSnippetViewRenderer>(),
        )

        // iconColor is only replaced while the fragment is attached to a live activity; otherwise
        // the starting value stays.
        if (isAdded) {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                iconColor = getColorFromToken(context, ColorToken.COLOR_ICON_DEFAULT)
            }
        }
        // A non-null getToolbarTitle replaces the title text; with null the layout's own text
        // stays.
        getToolbarTitle()?.let { binding.headerIcons.toolbarTitle.text = it }
        binding.appbar.addOnOffsetChangedListener(AppBarOffsetListener(this))
    }

    /**
     * Marks the request as a load-more and shows a progress footer in the page color, or in the
     * primary background color when there is none, then asks for the next page. A tab id is sent
     * under "tab_id", and a null id sends an empty map.
     */
    fun loadMoreItems(tabId: String?) {
        viewModel.requestType = RequestType.LOAD_MORE
        universalAdapter.setLoadMoreLoadingState(
            UniversalAdapter.LoadMoreRequestState.STARTED, loadMorePayload =
            DiningHomeLoadMoreViewHolder.PayloadLoadingView.PROGRESS(
                context?.let { it.resolveColor(viewModel.pageUIConfigLiveData.value?.bgColor) }
                    ?: getColorFromToken(
                        context,
                        ColorToken.COLOR_BACKGROUND_PRIMARY,
                    ),
            ),
        )
        if (tabId != null) {
            viewModel.fetchNextPage(mutableMapOf("tab_id" to tabId), false)
        } else {
            viewModel.fetchNextPage(Collections.emptyMap(), false)
        }
    }

    /**
     * Only View.GONE slides the bar down by its own height; any other value slides it back to 0.
     * The bar's visibility never changes, and before layout its height is 0, so it does not move.
     */
    fun animateBottomBar(visibilityAsGone: Int) {
        if (visibilityAsGone == View.GONE) {
            val height = binding.bottomContainer.height.toFloat()
            binding.bottomContainer.animate()?.translationY(height)?.start()
        } else {
            binding.bottomContainer.animate()?.translationY(0f)?.start()
        }
    }

    /**
     * Of the form callbacks, only action clicks do anything, and they go to handleAction.
     */
    final override fun onFormDismissed() = Unit

    final override fun onActionClicked(item: ActionItemData?) {
        handleAction(item, activity, null, null)
    }

    final override fun onBottomStickySnippetReceived(bottomStickySnippetData: BottomStickySnippetData) = Unit

    final override fun onSecondaryActionClicked(
        clickAction: ActionItemData?,
    ) = Unit

    /**
     * Prefers the parent fragment over the host context. A parent that does not implement
     * ParentListener gives null; it does not fall back to the context.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        var fragmentOrContext: Any = parentFragment ?: context
        listener = fragmentOrContext as? ParentListener
        fragmentOrContext = parentFragment ?: context
        listener = fragmentOrContext as? ParentListener

        // These subscriptions pair with the unsubscriptions in onDetach.
        EventBus.subscribe(DiningActionEvent, actionEventListener)
        EventBus.subscribe(CommonsRefreshEvent, eventListener)
    }

    final override fun onDetach() {
        super.onDetach()
        EventBus.unsubscribe(DiningActionEvent, actionEventListener)
        EventBus.unsubscribe(CommonsRefreshEvent, eventListener)
        // Removes the video observer from the lifecycle, releases it and drops the reference, so a
        // later attach starts without it.
        mediaVideoLifecycleObserver?.let {
            lifecycle.removeObserver(it)
        }
        mediaVideoLifecycleObserver?.release()
        mediaVideoLifecycleObserver = null
        bookmarkHelper?.stopObserving()
    }

    /**
     * Lets the adapter ask the view model how close to the end it should request a page, and
     * whether more pages exist.
     */
    inner class ResPageLoadMoreProvider : SimpleUniversalLoadMoreProvider() {
        override val nextPageRequestOffsetFromEnd: Int
            get() = viewModel.loadMoreOffset

        override val shouldLoadMore: Boolean
            get() = viewModel.hasMorePages

        override fun createViewHolder(context: Context): BaseLoadMoreViewHolder =
            DiningHomeLoadMoreViewHolder(context, this)

        /**
         * Retries without a tab id, and only while the activity is alive.
         */
        override fun onRetryClicked(payload: Any?) {
            if (isAdded) activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let {
                    loadMoreItems(
                        null,
                    )
                }
        }
    }

    interface ParentListener {
        fun onPageLoaded()
    }

    open fun getToolbarTitle(): String? = null
    open fun getDisabledTextColor(): Int = defaultTextColor
    open fun getIconColor(): Int = iconColor
    open fun getBackgroundColor(): Int = ColorTokenUtils.getColor(context, ColorToken.COLOR_BACKGROUND_PRIMARY)

    /**
     * Returns null, which leaves the tabs untouched, unless the data is TabSnippetType7Data.
     * Otherwise it builds a new tab view, stores it in tabSnippet and returns it with hide set to
     * false.
     */
    open fun setupTabSnippet(data: SnippetResponseData?): Pair<View?, Boolean>? {
        val tabSnippetData = data?.snippetData as? TabSnippetType7Data ?: return null
        tabSnippet = ZTabSnippetType7(
            requireContext(),
            interaction = object : BaseTabSnippetInteraction {
                override fun onTabLayoutScrolled(scrollState: Int) = Unit

                override fun onTabSnippetItemClicked(
                    baseTabSnippetData: BaseTabSnippet,
                    item: BaseTabSnippetItem?,
                    adapterPosition: Int?,
                ) {
                    // A tap runs the tab's click action and then scrolls to the snippet that has
                    // the tab's id.
                    if (!clickEnabled) return
                    handleAction(item?.clickAction, activity, null, null)
                    scrollToSnippetId(item?.id)
                }

                override fun onTabSnippetItemUnSelected(
                    baseTabSnippetData: BaseTabSnippet,
                    item: BaseTabSnippetItem?,
                ) = Unit

                override fun showTooltip(tooltipData: TooltipActionData, duration: Int, layout: View?) = Unit
            },
            layoutConfigData = LayoutConfigData(
                paddingTop = R.dimen.size_12,
                paddingBottom = R.dimen.size_12,
            ),
        )
        // FIXED fills the width. Any other mode, or no config at all, gives scrollable tabs
        // aligned to the start.
        val tabMode = tabSnippetData.tabConfig?.tabMode
        if (tabMode != null) {
            if (tabMode == TabMode.FIXED) {
                tabSnippet?.setTabMode(TabLayout.MODE_FIXED)
                tabSnippet?.setTabGravity(TabLayout.GRAVITY_FILL)
            } else {
                tabSnippet?.setTabMode(TabLayout.MODE_SCROLLABLE)
                tabSnippet?.setTabGravity(TabLayout.GRAVITY_START)
            }
        } else {
            tabSnippet?.setTabGravity(TabLayout.GRAVITY_START)
            tabSnippet?.setTabMode(TabLayout.MODE_SCROLLABLE)
        }
        tabSnippet?.setData(tabSnippetData)
        return Pair(tabSnippet, false)
    }

    // When the tab's snippet is not loaded yet, scrolls to the end and loads more items for that tab.
    fun scrollToSnippetId(tabId: String?) {
        val index = universalAdapter.dataList.indexOfFirst {
            (it as? IdentifiableData)?.id == tabId
        }
        if (index == RecyclerView.NO_POSITION) {
            // For example, with 10 items and no match, the scroller targets index 9 and a
            // load-more request is sent with this tab id. An empty list has lastIndex -1, so
            // nothing happens.
            val newIndex = universalAdapter.dataList.lastIndex
            if (newIndex != RecyclerView.NO_POSITION) {
                scrollHelper?.targetPosition = universalAdapter.dataList.lastIndex
                binding.rvResPage.layoutManager?.let {
                    scrollHelper?.let { smoothScroller ->
                        it.startSmoothScroll(smoothScroller)
                    }
                }
                loadMoreItems(tabId)
            }
        }
    }

    companion object
}

/**
 * Scrolls so that the target snippet lands at the top of the list.
 */
class ResPageV2SmoothScroller(val fragment: ResPageV2Fragment, val recyclerView: RecyclerView, context: Context) :
    LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}

class ResPageV2SpanConfigProvider(val fragment: ResPageV2Fragment) : SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {
    /**
     * The span layout looks up the item at each position in the fragment's adapter.
     */
    override fun getItem(position: Int): Any? = fragment.universalAdapter.getItem(position)
}

class ResPageV2HorizontalRvProvider(val fragment: ResPageV2Fragment, val recyclerView: RecyclerView) :
    HorizontalRecyclerHelper.Provider {
    /**
     * The horizontal helper reads items from the fragment's adapter by position.
     */
    override fun getItem(position: Int): Any? = fragment.universalAdapter.getItem(position)
}

/**
 * A separator goes under every snippet but the last.
 */
class ResPageV2SeparatorProvider(val fragment: ResPageV2Fragment, val recyclerView: RecyclerView) : RVSeparator.Provider {
    /**
     * For example, with 5 items, positions 0 to 3 get a separator and position 4 does not.
     */
    override fun hasSeparator(position: Int): Boolean = position < fragment.universalAdapter.itemCount - 1
}

/**
 * Added to the adapter only for pages that are not EdResPageFragment. It overrides no members
 * here.
 */
class ResPageV2SpacingProvider(val fragment: ResPageV2Fragment) : UniversalAdapter.SpacingProvider

/**
 * Every gap between items gets the macro spacing dimension.
 */
class ResPageV2SpacingConfigurationProvider(val adapter: UniversalAdapter) : BaseSpacingConfigurationProvider(
    getBetweenSpacingConfiguration = { ResourceUtils.getDimensionPixelSize(com.application.zomato.district.R.dimen.sushi_spacing_macro) }
)

/**
 * The page reloads once the tapped call has succeeded.
 */
class ResPageApiCallListener(val actionData: ApiCallActionData, val fragment: ResPageV2Fragment) : ActionCallback {
    override fun onStarted() = Unit

    override fun onSuccess(apiCallActionResponse: ApiCallActionResponse?) {
        // Reloads without the shimmer, and only if the fragment is still added.
        if (fragment.isAdded) fragment.viewModel.fetchInitialData(showShimmer = false)
    }

    // A failure leaves the page as it is.
    override fun onFailure(apiCallActionResponse: ApiCallActionResponse?, request: Request?) = Unit
}
