/*
 * Hosts a tabbed home feed: it binds the layout by hand, feeds view model streams into the list,
 * header, tabs and status views, and keeps pull-to-refresh and media playback in step with how far
 * the app bar is collapsed. The order of calls matters: onAttach subscribes the EventBus
 * observers, onCreateView builds the binding or throws, and onViewCreated sets up the views,
 * adapter and sticky header before setObservers starts pushing data. Tab switches fade the list
 * out, then ask the view model to switch. The fragment's translation and animatorSet fields are
 * shared with the adapter's animations.
 */
package com.application.zomato.gooutandroid.home.homelist

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.text.selection.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.application.edition.commons.aerobar.Aerobar
import com.application.edition.commons.base.BaseSnippetInteraction
import com.application.edition.commons.details.ui.DetailsInsetsListener
import com.application.edition.commons.filters.FilterInteractionListener
import com.application.edition.commons.notification.NotificationBlockerHelper
import com.application.edition.commons.offline.ncv.NoContentViewWithOfflineContent
import com.application.edition.commons.offline.ncv.snippet.NcvSnippetViewRenderer
import com.application.edition.commons.utils.header.SnippetHeaderHelper
import com.application.edition.commons.utils.sticky.StickyHelper
import com.application.zomato.district.R
import com.application.zomato.eduikit.activity.BackPressHandler
import com.application.zomato.eduikit.base.lifecycle.dispatchLifecycleState
import com.application.zomato.eduikit.custom.SingleSnippetLayout
import com.application.zomato.eduikit.custom.collapsingtoolbar.DtCollapsingToolbarLayout
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.searchbar.DTSearchBar
import com.application.zomato.eduikit.searchbar.createSearchBarData
import com.application.zomato.eduikit.tabsnippet.type2.DTTabSnippetType2VH
import com.application.zomato.eduikit.utils.AerobarEventTypes
import com.application.zomato.eduikit.utils.AppBarThresholdStateChangeListener
import com.application.zomato.eduikit.utils.InitialLoadEvent
import com.application.zomato.eduikit.utils.RefreshLocationEvent
import com.application.zomato.eduikit.utils.TabRefreshEvent
import com.application.zomato.eduikit.utils.collectWithLifecycle
import com.application.zomato.eduikit.utils.createGradientDrawable
import com.application.zomato.eduikit.utils.createViewRenderers
import com.application.zomato.eduikit.utils.setupRecyclerView
import com.application.zomato.eduikit.utils.toGradientColorData
import com.application.zomato.eduikit.utils.trackBackPress
import com.application.zomato.eduikit.videoutils.DTVideoRecyclerView
import com.application.zomato.gooutandroid.clickaction.EdClickActionHandler
import com.application.zomato.gooutandroid.databinding.FragmentHomeListBinding
import com.application.zomato.gooutandroid.location.PreHomeViewModel
import com.quavaren.snippetregistrykt.protos.HomeResponse
import com.quavaren.snippetregistrykt.protos.MediaType
import com.quavaren.snippetregistrykt.protos.SwitchTabActionData
import com.google.android.material.appbar.AppBarLayout
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.getColorFromAttr
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.TagDataSize
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.setOutlineCornerRadius
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import java.lang.ref.WeakReference
import java.util.LinkedHashSet
import javax.inject.Inject

/**
 * Also acts as the filter listener and back-press handler for its screen, so filter changes and
 * back presses reach homeListViewModel through this class.
 */
class HomeListFragment :
    Hilt_HomeListFragment(),
    FilterInteractionListener,
    BackPressHandler {
    /**
     * Assigned only once every required view has been found in onCreateView, and null until then,
     * so all view access goes through safe calls.
     */
    var binding: FragmentHomeListBinding? = null

    @Inject
    lateinit var edClickActionHandler: EdClickActionHandler

    @Inject
    lateinit var notificationBlockerHelper: Lazy<NotificationBlockerHelper>

    /**
     * Together with animatorSet, this is read and written by the adapter through the animation
     * provider set up in the adapter block, so the value carries over between the adapter's
     * animations.
     */
    var translation = 0f
    var animatorSet: AnimatorSet? = null

    private val homeListViewModel: HomeListViewModel by viewModels()

    /**
     * Scoped to the activity rather than to this fragment, so the location and NCV state is shared
     * with other screens of the same activity.
     */
    private val preHomeViewModel: PreHomeViewModel by activityViewModels()

    private val stickyHelper = StickyHelper()

    /**
     * Each EventBus observer gets this fragment; all four are subscribed in onAttach and
     * unsubscribed in onDetach.
     */
    private val homeListEventObserver = HomeListEventObserver(this)

    /**
     * Picks the retry step from the location state: if location loading succeeded, home data is
     * fetched again with "initial"; otherwise location is fetched first, and a later
     * locationEvents emission calls this again, which then reaches fetchData. The NCV retry, the
     * NCV snippet and pull-to-refresh all use it.
     */
    fun retryLoad() {
        val value = preHomeViewModel.ncvState.value
        if (value == NoContentView.NCVState.Success) {
            homeListViewModel.fetchData("initial")
        } else {
            preHomeViewModel.fetchLocation()
        }
    }

    private val aerobarDataObserver = AerobarDataObserver(this)

    private val eventObserver = EDRefreshLocationEventObserver(this)

    private val tabRefreshObserver = HomeTabRefreshObserver(this)

    /**
     * Built on first access, which onViewCreated forces; the activity is held through a
     * WeakReference so the snippet interaction does not keep it alive.
     */
    private val adapter: UniversalAdapter by lazy {
        val activityReference = WeakReference(activity)
        UniversalAdapter(
            createViewRenderers(
                object : BaseSnippetInteraction(activityReference) {},
                listOf(
                    NcvSnippetViewRenderer({ retryLoad() }),
                ),
                this,
            ),
        ).apply {
            // The provider reads and writes the fragment's fields and stores nothing itself, so
            // any animation state the adapter saves stays on the fragment.
            setAnimationDataProvider(
                object : AnimationDataInterface {
                    override fun getTranslation(): Float = this@HomeListFragment.translation

                    override fun getAnimatorSet(): AnimatorSet? = this@HomeListFragment.animatorSet

                    override fun setTranslation(newTranslation: Float) {
                        this@HomeListFragment.translation = newTranslation
                    }

                    override fun setAnimatorSet(newAnimatorSet: AnimatorSet?) {
                        this@HomeListFragment.animatorSet = newAnimatorSet
                    }
                },
            )
        }
    }

    private val offsetChangedListener = HomeAppBarOffsetListener(this)

    /**
     * Maps collapse state, with a 0.35 threshold, to behaviour: pull-to-refresh is on only when
     * EXPANDED. In COLLAPSED the header media is paused and list videos play. In MET_THRESHOLD a
     * header video is paused while other header media keeps playing. In EXPANDED and any other
     * state the header plays and list videos are turned off while the header is a video, so only
     * one video plays at a time.
     */
    private val appBarListener =
        object : AppBarThresholdStateChangeListener(0.35) {
            override fun onStateChanged(newState: AppBarThresholdStateChangeListener.State?) {
                when (newState) {
                    AppBarThresholdStateChangeListener.State.COLLAPSED -> {
                        setPullToRefreshEnabled(false)
                        binding?.let {
                            it.headerMediaContainer.pauseMedia()
                            it.recyclerView.disableVideos = false
                        }
                    }

                    AppBarThresholdStateChangeListener.State.MET_THRESHOLD -> {
                        setPullToRefreshEnabled(false)

                        binding?.recyclerView?.disableVideos = false

                        binding?.let {
                            when (it.headerMediaContainer.getMediaType()) {
                                MediaType.MEDIA_TYPE_VIDEO -> {
                                    it.headerMediaContainer.pauseMedia()
                                }

                                else -> {
                                    it.headerMediaContainer.playMedia()
                                }
                            }
                        }
                    }

                    AppBarThresholdStateChangeListener.State.EXPANDED -> {
                        setPullToRefreshEnabled(true)
                        binding?.let {
                            it.headerMediaContainer.playMedia()
                            it.recyclerView.disableVideos =
                                (it.headerMediaContainer.getMediaType() == MediaType.MEDIA_TYPE_VIDEO)
                        }
                    }

                    else -> {
                        // Also covers a null state, which onResume can pass on when currentState
                        // has no value yet.
                        setPullToRefreshEnabled(false)
                        binding?.let {
                            it.headerMediaContainer.playMedia()
                            it.recyclerView.disableVideos =
                                (it.headerMediaContainer.getMediaType() == MediaType.MEDIA_TYPE_VIDEO)
                        }
                    }
                }
            }
        }

    /**
     * Lazy because requireContext needs the fragment to be attached; updateHeaderConfig uses it on
     * the app bar, either on its own or as the bottom layer of a LayerDrawable.
     */
    private val backGroundDrawable by lazy {
        ColorDrawable(
            getColorFromAttr(
                R.attr.color_background_primary,
                requireContext(),
            ),
        )
    }

    /**
     * Same colour as backGroundDrawable but a separate instance, so the sticky header and the app
     * bar do not share one drawable's state.
     */
    private val stickyHeaderBackGroundDrawable by lazy {
        ColorDrawable(
            getColorFromAttr(
                R.attr.color_background_primary,
                requireContext(),
            ),
        )
    }
    private val overlayBackgroundDrawable by lazy {
        ColorDrawable(
            getColorFromAttr(
                R.attr.color_surface_primary,
                requireContext(),
            ),
        )
    }

    /**
     * A null action is ignored. The header is repainted from the current tab configs, then the
     * list shrinks to 95% and fades out over 300 ms; only when that finishes does the view model
     * switch tabs and the aerobar re-attach to the list. The sticky header runs the same 300 ms
     * fade, shrink and downward shift, then snaps back to identity.
     */
    fun switchTab(data: SwitchTabActionData?) {
        if (data == null) return

        updateHeaderConfig(
            homeListViewModel.tabBasedConfigs.value,
        )

        val viewToFadeOut = binding?.recyclerView

        val scaleFactor = 0.95f
        val translationYFactor = 0.025f

        viewToFadeOut
            ?.animate()
            ?.scaleX(scaleFactor)
            ?.scaleY(scaleFactor)
            ?.alpha(0f)
            ?.setDuration(300L)
            ?.withEndAction {
                homeListViewModel.switchTab(
                    data,
                    true,
                    edClickActionHandler,
                    true,
                )
                binding?.aerobar?.attachRecyclerView(binding?.recyclerView)
            }

        // The shift is 2.5% of the list height, for example a 2000 px list moves the sticky header
        // down 50 px; with no binding it is 0.
        val translationYOffset = (binding?.recyclerView?.height ?: 0) * translationYFactor
        binding
            ?.stickyHeadContainer
            ?.animate()
            ?.alpha(0f)
            ?.scaleX(scaleFactor)
            ?.scaleY(scaleFactor)
            ?.translationY(translationYOffset)
            ?.setDuration(300L)
            ?.withEndAction {
                binding?.stickyHeadContainer?.apply {
                    alpha = 1f
                    scaleX = 1f
                    scaleY = 1f
                    translationY = 0f
                }
            }
        // Hides the back-to-top button and keeps it hidden until the user drags again, so the
        // scrolling that follows the switch does not bring it back.
        scrollToTopScrollListener.reset()
    }

    /**
     * Tracks two flags: isScrollTopShown lets visibility change only on a transition, and
     * isScrollTopSuppressed, set by reset, blocks the button until a drag starts.
     */
    private val scrollToTopScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            var isScrollTopShown: Boolean = false
            var isScrollTopSuppressed: Boolean = false

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrollTopSuppressed = false
                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                if (isScrollTopSuppressed) return

                // Offer the button only while scrolling up after leaving the first screen
                val shouldShow = dy < 0 && recyclerView.computeVerticalScrollOffset() > recyclerView.height
                // For example, with a 2000 px list scrolled 2500 px, an upward scroll shows the
                // button and the next downward scroll hides it; repeated scrolls in the same
                // direction make no view updates.
                if (shouldShow != isScrollTopShown) {
                    isScrollTopShown = shouldShow
                    binding?.flScrollTop?.visibility = if (shouldShow) View.VISIBLE else View.GONE
                }
            }

            fun reset() {
                isScrollTopShown = false
                isScrollTopSuppressed = true
                if (binding?.flScrollTop?.visibility == View.VISIBLE) {
                    binding?.flScrollTop?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Filtering is delegated to the view model's filterManager, which is also given the adapter.
     */
    override fun onFiltersApplied(selectedFilters: LinkedHashSet<*>, modalKey: String) {
        homeListViewModel.filterManager.applyFilters(adapter, selectedFilters, modalKey)
    }

    /**
     * Resets filter state first, then notifies the reset listener if one is set.
     */
    override fun onFiltersReset() {
        val filterManager = homeListViewModel.filterManager
        filterManager.resetFilters()
        filterManager.resetListener?.onReset()
    }

    fun hideFullPageLottie() {
        binding?.fullPageLottie?.visibility = View.GONE
        binding?.fullPageLottie?.cancelAnimation()
    }

    /**
     * A selected tab other than the first is sent back to the first and the press is consumed. On
     * the first tab, or with no binding (position defaults to 0), the press is tracked when a home
     * response exists and false lets the host handle it.
     */
    override fun handleBackPress(): Boolean {
        if ((binding?.tabs?.selectedTabPosition ?: 0) > 0) {
            binding?.tabs?.getTabAt(0)?.select()
            return true
        }
        homeListViewModel.homeResponse?.api_common_data?.let {
            trackBackPress(it)
        }
        return false
    }

    /**
     * Does nothing while the view is not bound.
     */
    fun setPullToRefreshEnabled(enable: Boolean) {
        binding?.pullToRefresh?.isEnabled = enable
    }

    /**
     * Subscriptions follow attach and detach, not the view, so events can arrive while binding is
     * null; the fragment's view calls all use safe calls for that case.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.subscribe(InitialLoadEvent, homeListEventObserver)
        EventBus.subscribe(AerobarEventTypes, aerobarDataObserver)
        EventBus.subscribe(RefreshLocationEvent, eventObserver)
        EventBus.subscribe(TabRefreshEvent, tabRefreshObserver)
    }

    /**
     * Builds the binding by hand: each required view is looked up in turn, and missingViewId is
     * set just before each lookup. A null result leaves the bind block, and the exception then
     * names the ID set last. For example, if search_bar is absent, the message carries the
     * resource name of R.id.search_bar.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = inflater.inflate(R.layout.fragment_home_list, null, false)

        // Id of the view being looked up, reported when it is missing from the layout
        var missingViewId = R.id.aerobar
        run bind@{
            val aerobar =
                d_2.a(root, R.id.aerobar) as Aerobar? ?: return@bind

            missingViewId = R.id.appbar_layout
            val appbarLayout =
                d_2.a(root, R.id.appbar_layout) as AppBarLayout? ?: return@bind

            missingViewId = R.id.collapsingToolbar
            val collapsingToolbar =
                d_2.a(root, R.id.collapsingToolbar) as DtCollapsingToolbarLayout? ?: return@bind

            missingViewId = R.id.fl_scroll_top
            val flScrollTop =
                d_2.a(root, R.id.fl_scroll_top) as FrameLayout? ?: return@bind

            missingViewId = R.id.full_page_lottie
            val fullPageLottie =
                d_2.a(root, R.id.full_page_lottie) as LottieAnimationView? ?: return@bind

            missingViewId = R.id.header_media_container
            val headerMediaContainer =
                d_2.a(root, R.id.header_media_container) as SingleSnippetLayout? ?: return@bind

            missingViewId = R.id.ncv
            val ncv =
                d_2.a(root, R.id.ncv) as NoContentViewWithOfflineContent? ?: return@bind

            missingViewId = R.id.overlay
            val overlay =
                d_2.a(root, R.id.overlay) as View? ?: return@bind

            missingViewId = R.id.overlay_image_view
            val overlayImageView =
                d_2.a(root, R.id.overlay_image_view) as ZRoundedImageView? ?: return@bind

            missingViewId = R.id.pullToRefresh
            val pullToRefresh =
                d_2.a(root, R.id.pullToRefresh) as SwipeRefreshLayout? ?: return@bind

            missingViewId = R.id.recycler_view
            val recyclerView =
                d_2.a(root, R.id.recycler_view) as DTVideoRecyclerView? ?: return@bind

            missingViewId = R.id.scroll_top_tag
            val scrollTopTag =
                d_2.a(root, R.id.scroll_top_tag) as ZTag? ?: return@bind

            missingViewId = R.id.search_bar
            val searchBar =
                d_2.a(root, R.id.search_bar) as DTSearchBar? ?: return@bind

            missingViewId = R.id.sticky_head_container
            val stickyHeadContainer =
                d_2.a(root, R.id.sticky_head_container) as LinearLayout? ?: return@bind

            missingViewId = R.id.tabs
            val tabs =
                d_2.a(root, R.id.tabs) as DTTabSnippetType2VH? ?: return@bind

            missingViewId = R.id.toolBarSnippet
            val toolBarSnippet =
                d_2.a(root, R.id.toolBarSnippet) as SingleSnippetLayout? ?: return@bind

            binding =
                FragmentHomeListBinding(
                    root as FrameLayout,
                    aerobar,
                    appbarLayout,
                    collapsingToolbar,
                    flScrollTop,
                    fullPageLottie,
                    headerMediaContainer,
                    ncv,
                    overlay,
                    overlayImageView,
                    pullToRefresh,
                    recyclerView,
                    scrollTopTag,
                    searchBar,
                    stickyHeadContainer,
                    tabs,
                    toolBarSnippet,
                )

            // Both listeners go on the same AppBarLayout; offsetChangedListener gets raw offsets,
            // while appBarListener turns them into the threshold states handled above.
            appbarLayout.addOnOffsetChangedListener(offsetChangedListener)
            binding?.appbarLayout?.addOnOffsetChangedListener(appBarListener)

            // Returns from onCreateView itself, because run is inline, so the throw below runs
            // only after a failed lookup.
            return binding?.root
        }
        val resourceName = root.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Mirrors onAttach exactly, so no observer keeps this fragment after it detaches.
     */
    override fun onDetach() {
        EventBus.unsubscribe(InitialLoadEvent, homeListEventObserver)
        EventBus.unsubscribe(AerobarEventTypes, aerobarDataObserver)
        EventBus.unsubscribe(RefreshLocationEvent, eventObserver)
        EventBus.unsubscribe(TabRefreshEvent, tabRefreshObserver)
        super.onDetach()
    }

    /**
     * Stops the hint animation and header media, and moves the adapter's items back to STARTED.
     */
    override fun onPause() {
        super.onPause()
        binding?.searchBar?.setHintAnimationEnabled(false)
        binding?.headerMediaContainer?.pauseMedia()
        dispatchLifecycleState(
            adapter,
            Lifecycle.State.STARTED,
        )
    }

    /**
     * onPause paused the header media whatever the app bar state, so the current state is replayed
     * here to restore playback and the list-video flag for the header's present position.
     */
    override fun onResume() {
        super.onResume()
        dispatchLifecycleState(
            adapter,
            Lifecycle.State.RESUMED,
        )
        appBarListener.onStateChanged(
            appBarListener.currentState,
        )
        binding?.searchBar?.setHintAnimationEnabled(true)
    }

    /**
     * The root takes the system bars' top inset as padding and returns the insets unconsumed, so
     * child listeners also receive them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, 0)
            insets
        }
        // The stack and bottom containers take their share of the insets that the root passes on.
        binding?.let { ViewCompat.setOnApplyWindowInsetsListener(it.bottomContainer, DetailsInsetsListener(this, 1)) }

        arguments?.getString("layout_type")

        binding?.let {
            SnippetHeaderHelper.setupHeader(
                this,
                it.appbarLayout,
                it.toolBarSnippet,
                null,
                null,
            )
        }

        // Only renderers that are BaseSnippetViewRenderer instances are given to the header
        // container.
        binding?.headerMediaContainer?.let {
            val activityReference = WeakReference(activity)
            it.setViewRendererList(
                createViewRenderers(
                    BaseSnippetInteraction(activityReference),
                ).filterIsInstance<BaseSnippetViewRenderer<*>>(),
            )
        }

        binding?.ncv?.setup(R.layout.shimmer_home_list) {
            retryLoad()
        }

        // Tapping the search bar goes to the view model, and editing stays disabled.
        binding?.searchBar?.setOnClickListenerWithEditDisabled {
            homeListViewModel.onSearchBarClicked()
        }

        binding?.stickyHeadContainer?.background = stickyHeaderBackGroundDrawable

        binding?.aerobar?.let {
            it.setupAerobar(this)
            it.attachRecyclerView(binding?.recyclerView)
        }

        binding?.tabs?.setInteraction(HomeTabInteraction(this))

        // Reading the lazy property here creates the adapter before the RecyclerView and the
        // sticky helper need it.
        adapter

        // With no item animator, items are updated without the default change animations.
        binding?.recyclerView?.itemAnimator = null

        binding?.recyclerView?.let {
            setupRecyclerView(it, context, adapter)
        }
        binding?.recyclerView?.setLifecycleOwner(this)

        // The non-null assertions rely on onCreateView, which either sets binding with these views
        // or throws.
        stickyHelper.attach(
            HomeStickyHeaderListener(this),
            binding?.recyclerView!!,
            adapter,
            binding?.stickyHeadContainer!!,
        )

        // Removing first keeps a single registration of the shared listener if this runs again on
        // the same RecyclerView.
        binding?.recyclerView?.removeOnScrollListener(scrollToTopScrollListener)
        binding?.recyclerView?.addOnScrollListener(scrollToTopScrollListener)

        // Called after the adapter and views are ready, because the first rvItems emission goes
        // straight into the adapter.
        setObservers()

        binding?.pullToRefresh?.setOnRefreshListener {
            retryLoad()
        }

        // Starts enabled; appBarListener and the pullToRefreshEnabled stream change it afterwards.
        setPullToRefreshEnabled(true)

        // Jumping to the top also hides the full-page loader.
        binding?.flScrollTop?.setOnClickListener {
            binding?.recyclerView?.scrollToPosition(0)
            hideFullPageLottie()
        }

        // Builds a small tag with a prefix icon, styled by setupScrollTopTag.
        val iconData = IconData("e85b")
        val textData = TextData("Back to top", prefixIcon = iconData)
        val tagData = TagData(textData, size = TagDataSize.SIZE_SMALL)
        setupScrollTopTag(binding?.scrollTopTag, tagData)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed;
     * LiveData values use observe and flows use collectWithLifecycle.
     */
    private fun setObservers() {
        homeListViewModel.rvItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        homeListViewModel.scrollToTopEvent.observe(viewLifecycleOwner) {
            binding?.recyclerView?.scrollToPosition(0)
        }
        collectWithLifecycle(homeListViewModel.headerSnippetData, viewLifecycleOwner) {
            binding?.headerMediaContainer?.setData(it)
        }
        collectWithLifecycle(homeListViewModel.isRefreshing, viewLifecycleOwner) {
            binding?.pullToRefresh?.isRefreshing = it
        }
        collectWithLifecycle(homeListViewModel.toolbarSnippetData, viewLifecycleOwner) {
            binding?.toolBarSnippet?.setData(it)
        }
        collectWithLifecycle(homeListViewModel.showFullPageLoader, viewLifecycleOwner) {
            if (it) {
                binding?.fullPageLottie?.visibility = View.VISIBLE
            } else {
                hideFullPageLottie()
            }
        }
        // Both homeNcvState and preHomeViewModel.ncvState write to the same ncv, so the latest
        // emission from either one decides what it shows.
        homeListViewModel.homeNcvState.observe(viewLifecycleOwner) {
            binding?.ncv?.setState(it)
        }
        collectWithLifecycle(homeListViewModel.tabBasedConfigs, viewLifecycleOwner) {
            updateHeaderConfig(
                tabBasedConfigs = it,
            )
        }
        collectWithLifecycle(homeListViewModel.switchTabEvent, viewLifecycleOwner) {
            switchTab(it)
        }
        homeListViewModel.tabsData.observe(viewLifecycleOwner) {
            binding?.tabs?.setData(it)
        }

        homeListViewModel.expandAppBarEvent.observe(viewLifecycleOwner) {
            binding?.appbarLayout?.setExpanded(it)
        }
        homeListViewModel.overlayVisibility.observe(viewLifecycleOwner) {
            binding?.overlay?.visibility =
                if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        collectWithLifecycle(homeListViewModel.pullToRefreshEnabled, viewLifecycleOwner) {
            setPullToRefreshEnabled(it)
        }
        homeListViewModel
            .scrollHelper
            .scrollToPositionEvent
            .observe(viewLifecycleOwner) {
                binding?.recyclerView?.smoothScrollToPosition(it)
            }
        collectWithLifecycle(preHomeViewModel.ncvState, viewLifecycleOwner) {
            binding?.ncv?.setState(it)
        }
        // Passes Lifecycle.State.CREATED where the other collectors use the default; each location
        // event runs retryLoad, which reads the updated ncvState to choose between fetching data
        // and fetching location.
        collectWithLifecycle(preHomeViewModel.locationEvents, viewLifecycleOwner, Lifecycle.State.CREATED) {
            retryLoad()
        }
        // A location failure stops the refresh spinner, since no data load follows it.
        preHomeViewModel
            .locationErrorEvent
            .observe(viewLifecycleOwner) {
                binding?.pullToRefresh?.isRefreshing = false
            }

        homeListViewModel.aerobarVisibility.observe(viewLifecycleOwner) {
            binding?.aerobar?.visibility =
                if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    /**
     * A null map leaves the header unchanged. The selected tab's header_config gives the gradient
     * and search bar data. With a gradient, the app bar and overlay each get a solid base colour
     * layered under their own gradient drawable; without one, they get the plain colours. The
     * gradient is created twice so each LayerDrawable has its own instance.
     */
    fun updateHeaderConfig(
        tabBasedConfigs: Map<String, HomeResponse.TabBasedConfig>?,
    ) {
        tabBasedConfigs ?: return

        val tabId =
            homeListViewModel.getSelectedTabId() ?: ""

        val gradientData =
            tabBasedConfigs[tabId]
                ?.header_config
                ?.bg_gradient
                ?.let { toGradientColorData(it, null) }

        val gradientDrawable =
            createGradientDrawable(
                requireContext(),
                gradientData,
                1f,
            )

        val gradientBackgroundDrawable =
            LayerDrawable(
                arrayOf(
                    backGroundDrawable,
                    gradientDrawable,
                ),
            )

        val overlayGradientDrawable =
            createGradientDrawable(
                requireContext(),
                gradientData,
                1f,
            )

        val headerForwardGradientDrawable =
            LayerDrawable(
                arrayOf(
                    overlayBackgroundDrawable,
                    overlayGradientDrawable,
                ),
            )

        if (gradientData != null) {
            binding?.appbarLayout?.setBackground(gradientBackgroundDrawable)
            binding?.overlay?.setBackground(headerForwardGradientDrawable)
        } else {
            binding?.appbarLayout?.setBackground(backGroundDrawable)
            binding?.overlay?.setBackground(overlayBackgroundDrawable)
        }

        tabBasedConfigs[tabId]
            ?.header_config
            ?.bg_gradient
            ?.let { toGradientColorData(it, null) }

        // Null when the tab has no search bar config, and still passed to the search bar.
        val searchBarData =
            tabBasedConfigs[tabId]
                ?.header_config
                ?.search_bar
                ?.let { createSearchBarData(it, R.color.color_white_with_alpha_forty) }

        binding?.searchBar?.setSearchBarData(searchBarData)
    }

    companion object Companion {
        /**
         * Styles the back-to-top tag. The background radius is the tag's cornerRadius in dp, or
         * size32 if none is set. Fill colour, border colour and stroke width each fall back to a
         * token or dimension when the tag data has none. The outline radius always comes from
         * dimen_12, apart from the background radius.
         */
        fun setupScrollTopTag(tagView: ZTag?, tagData: TagData) {
            val borderRadius =
                tagData.cornerRadius?.let { dpToPxFloat(it) } ?: ResourceUtils.getDimension(R.dimen.size32)

            tagView?.setZTagData(tagData, maxLines = 2)

            val horizontalPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_12)
            val verticalPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            tagView?.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding,
            )

            tagView?.let { tag ->
                val colorInt =
                    getColorFromData(
                        tag.context,
                        tagData.tagColorData,
                    ) ?: getColorFromToken(
                        tag.context,
                        ColorToken.COLOR_BACKGROUND_SECONDARY,
                    )

                // Eight entries, one x/y radius pair per corner, all equal, so every corner is
                // rounded the same.
                val corners =
                    floatArrayOf(
                        borderRadius,
                        borderRadius,
                        borderRadius,
                        borderRadius,
                        borderRadius,
                        borderRadius,
                        borderRadius,
                        borderRadius,
                    )

                val borderColor =
                    getColorFromData(
                        tag.context,
                        tagData.borderColor,
                    ) ?: getColorFromToken(
                        tag.context,
                        ColorToken.COLOR_BASE_GREY_500,
                    )
                val strokeWidth =
                    tagData.border?.width?.let { dpToPx(it) }
                        ?: getDimenPixelSize(R.dimen.border_stroke_width, AtomicInitHolder.context)

                setRoundedBackground(
                    tag,
                    colorInt,
                    corners,
                    borderColor,
                    strokeWidth,
                    null,
                    null,
                )
            }

            tagView?.let {
                setOutlineCornerRadius(
                    it,
                    AtomicInitHolder.context.resources.getDimension(R.dimen.dimen_12),
                    null,
                    null,
                )
            }
        }

        /**
         * Slides the overlay in from, or out to, half its height above its resting place. For
         * example, a 400 px overlay starts at -200 px with alpha 0 and moves to 0 over 300 ms,
         * becoming visible as the animation starts. Hiding runs back to -200 px over 200 ms and
         * sets it to GONE at the end. A null layout does nothing.
         */
        fun animateFiltersOverlay(
            isFilterVisible: Boolean,
            filtersOverlayLayout: FrameLayout?,
        ) {
            filtersOverlayLayout?.clearAnimation()

            val translationY = -(filtersOverlayLayout?.height?.toFloat() ?: 0f) / 2

            if (isFilterVisible) {
                filtersOverlayLayout?.alpha = 0f
                filtersOverlayLayout?.translationY = translationY
                // Clearing the listener stops one left on this view's animator by an earlier
                // animation from firing for this one.
                filtersOverlayLayout?.animate()?.translationY(0f)?.alpha(1f)?.setDuration(
                    300,
                )?.setListener(null)?.withStartAction {
                    filtersOverlayLayout.visibility = View.VISIBLE
                }?.start()
            } else {
                filtersOverlayLayout
                    ?.animate()
                    ?.translationY(translationY)
                    ?.alpha(0f)
                    ?.setDuration(200)
                    ?.setListener(null)
                    ?.withEndAction {
                        filtersOverlayLayout.visibility = View.GONE
                    }?.start()
            }
        }
    }
}
