/*
 * Hosts a reviews page. onCreate inflates the layout, builds a ResPageRepositoryImpl from the
 * ResInitModel in the intent, and loads the page into a RecyclerView through a UniversalAdapter;
 * the load callback then hides the shimmer via updateBottomButton. The status bar and toolbar
 * colours depend on pageHeader, navigationActions and appBarState, which the helpers read
 * together. getHeaderBackgroundColor and isBackgroundDark resolve the colours, applyStatusBarColor
 * chooses between a transparent bar over header media and a solid bar, and applyIconColor tints
 * the back arrow and the action buttons. Snippet, alert and bottom-button clicks go through
 * onActionClicked to RestaurantActivityInteractionImpl, while handleActionItem routes photo,
 * gallery, toast, alert and tab actions.
 */
package com.zomato.reviewsFeed

import android.animation.ArgbEvaluator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.compose.foundation.text.y
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.zomato.district.R
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.TextHelper
import com.zomato.commons.logging.AppLogger
import com.zomato.dining.commons.getViewRenderers
import com.zomato.dining.commons.ui.DiningSnippetCurator
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantAddPhotoData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderTimingsData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantOpenGalleryData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantNavigator
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.NavigationActions
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.PageHeaderData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.service.ResDataFetcherImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.track.RestaurantPageJEventTracker
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantNavigatorImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.ResInitModel
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.ResPageRepository
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.ResPageRepositoryImpl
import com.zomato.reviewsFeed.databinding.ActivityReviewsBinding
import com.zomato.reviewsFeed.review.display.listeners.ReviewPageInteraction
import com.zomato.reviewsFeed.review.display.view.ReviewsSearchActivity
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.application.zomato.eduikit.utils.AppBarThresholdStateChangeListener.State
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.snippets.ToastViewFactory
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.AlertDialogUtils
import com.zomato.ui.atomiclib.utils.DeviceUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.data.action.TabsActionData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.utils.CurrentStatusBar

import java.lang.ref.WeakReference

/**
 * Several interaction callbacks delegate to interactionHandler, and getComponent exposes the page
 * repository to any caller that holds this activity as a ComponentProvider.
 */
class ReviewActivity :
    BaseAppCompactActivity(),
    RestaurantActivityInteraction,
    ComponentProvider,
    TabSnippetInteraction,
    ReviewPageInteraction {
    /**
     * Receives refresh calls, rating-info clicks and generic action clicks, and supplies the
     * current fragment.
     */
    private val interactionHandler = RestaurantActivityInteractionImpl()

    /**
     * Stays null until onCreate inflates the layout. Every view access uses ?., so view updates
     * made before then do nothing.
     */
    private var binding: ActivityReviewsBinding? = null

    /**
     * Read from the "res_menu_init_model" extra in onCreate, and null if that extra is missing or
     * of another type. It supplies resId to navigation extras, tracking and the repository.
     */
    var resInitModel: ResInitModel? = null

    /**
     * Supplies the name and locality for the photo-upload and gallery bundles. When it is null,
     * those keys are left out.
     */
    var restaurantMeta: RestaurantMetaData? = null

    /**
     * Created in onCreate and handed out by getComponent; the load callback fills listItems from
     * it.
     */
    private var pageDataManager: ResPageRepositoryImpl? = null

    /**
     * Resolved with the application's context when the instance is built, before onCreate runs.
     */
    private val transparentColor: Int = ResourceUtils.getColor(R.color.color_transparent)

    /**
     * Starts as sushi_white and is replaced in onCreate by the primary background token, so colour
     * helpers called before that fall back to white.
     */
    private var defaultBgColor: Int = ResourceUtils.getColor(R.color.sushi_white)

    private val basePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    private val topSectionHeight by lazy { ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_title) }

    private val listItems: ArrayList<UniversalRvData> = ArrayList()

    private val rgbEvaluator by lazy { ArgbEvaluator() }

    private val scrollListener = ReviewScrollListener(this)

    /**
     * Starts as IDLE. When the header has a background, applyStatusBarColor treats IDLE like
     * EXPANDED, while updateHeaderVisibility sends IDLE down its non-expanded branch.
     */
    private var appBarState: State = State.IDLE

    /**
     * Supplies the icon colour, the search bar config, the header image, the button list and the
     * visibilityDynamic flag.
     */
    var navigationActions: NavigationActions? = null

    /**
     * Its bgMedia, topVideoData, bgGradient and bgColor decide whether the header is transparent
     * and how dark it counts.
     */
    var pageHeader: PageHeaderData? = null

    /**
     * Prefers bgColor over the first gradient colour. With no header, or a colour that doesn't
     * resolve, it falls back to the device dark-mode setting. Example: bgColor null and gradient
     * [dark, light] gives the dark first colour, so the result is true.
     */
    private fun isBackgroundDark(): Boolean {
        val headerData = pageHeader ?: return DeviceUtils.isDarkMode()
        val bgColor =
            headerData.bgColor ?: headerData.bgGradient?.colors?.firstOrNull()
        return ActivityResolver.resolveColor(this, bgColor)?.let { color ->
            ViewUtils.isColorDark(color)
        } ?: DeviceUtils.isDarkMode()
    }

    /**
     * Gives one of three results. A header with media, video or gradient that is not collapsed
     * gets transparentColor. A plain header that is not collapsed gets its resolved bgColor, or
     * defaultBgColor. A collapsed app bar or a missing header gets defaultBgColor.
     */
    private fun getHeaderBackgroundColor(): Int =
        pageHeader?.let { headerData ->
            // A header with media or a gradient stays transparent until the app bar collapses.
            val hasHeaderBackground =
                !(headerData.bgMedia == null && headerData.topVideoData == null && TextHelper.isEmpty(headerData.bgGradient?.colors))
            // Branch order matters here, because the second condition also matches every state the
            // first one catches.
            when {
                hasHeaderBackground && appBarState != State.COLLAPSED -> transparentColor
                appBarState != State.COLLAPSED -> {
                    val c =
                        ActivityResolver.resolveColor(
                            this,
                            headerData.bgColor,
                        )
                    c ?: defaultBgColor
                }
                else -> defaultBgColor
            }
        } ?: defaultBgColor

    /**
     * With a header, a solid colour is passed only when it has no bg media data, no gradient
     * colours and no top video; otherwise null is passed, so only the header-background branch of
     * applyStatusBarColor can change the bar.
     */
    private fun updateStatusBar() {
        // Set only inside the let, so the fallback below runs only when pageHeader is null.
        var statusBarUpdated = false
        pageHeader?.let { headerData ->
            if (headerData.bgMedia?.mediaData == null && headerData.bgGradient?.colors.let { TextHelper.isEmpty(it) }) {
                val videoMedia = headerData.topVideoData?.media?.mediaData
                when (videoMedia) {
                    null -> {
                        applyStatusBarColor(getHeaderBackgroundColor(), false)
                    }
                    else -> applyStatusBarColor(null, false)
                }
            } else {
                applyStatusBarColor(null, false)
            }
            statusBarUpdated = true
        }

        if (!statusBarUpdated) {
            applyStatusBarColor(getHeaderBackgroundColor(), false)
        }
    }

    /**
     * A failure while writing the window colour is logged and not rethrown.
     */
    private fun setStatusBarColor(color: Int) {
        try {
            window.statusBarColor = color
        } catch (e: Exception) {
            AppLogger.log(e)
        }
    }

    /**
     * With forceChange, the header-background branch is skipped and the style follows the darkness
     * of color itself. Without it, a header background gives a white bar with LIGHT style unless
     * the bar is EXPANDED or IDLE; otherwise the bar is transparent. For a plain header, a null
     * color leaves the bar untouched.
     */
    private fun applyStatusBarColor(
        color: Int?,
        forceChange: Boolean,
    ) {
        val hasHeaderBackground =
            !(pageHeader?.bgMedia == null && pageHeader?.topVideoData == null && TextHelper.isEmpty(pageHeader?.bgGradient?.colors))

        if (hasHeaderBackground && !forceChange) {
            // Reached for every state other than EXPANDED and IDLE, for example COLLAPSED.
            if (appBarState != State.EXPANDED && appBarState != State.IDLE) {
                ViewUtils.setStatusBarColor(this, R.color.sushi_white)
                setStatusBarStyle(this, CurrentStatusBar.LIGHT)
                return
            }
            ViewUtils.setStatusBarColor(this, R.color.color_transparent)
            // The style follows the first gradient colour. If that colour doesn't resolve,
            // sushi_color_white is used before the darkness check.
            pageHeader
                ?.bgGradient
                ?.colors
                ?.firstOrNull()
                ?.let { colorData ->
                    val strokeColor =
                        ActivityResolver.resolveColor(this, colorData)
                            ?: ResourceUtils.getColor(this, R.color.sushi_color_white)
                    val style =
                        if (ViewUtils.isColorDark(strokeColor)) CurrentStatusBar.DARK
                        else CurrentStatusBar.LIGHT
                    setStatusBarStyle(this, style)
                } ?: run {
                setStatusBarStyle(this, CurrentStatusBar.DARK)
            }
            return
        }

        color?.let {
            setStatusBarColor(it)
            val style =
                if (forceChange) {
                    if (ViewUtils.isColorDark(color)) {
                        CurrentStatusBar.DARK
                    } else {
                        CurrentStatusBar.LIGHT
                    }
                } else {
                    // A collapsed app bar always gets the LIGHT style, whatever the colour.
                    if (appBarState == State.COLLAPSED) {
                        CurrentStatusBar.LIGHT
                    } else {
                        if (isBackgroundDark()) {
                            CurrentStatusBar.DARK
                        } else {
                            CurrentStatusBar.LIGHT
                        }
                    }
                }
            setStatusBarStyle(this, style)
        }
    }

    /**
     * Makes the toolbar container transparent and tints the icons with
     * navigationActions.iconColor, or with white or black depending on isBackgroundDark. The
     * search bar is shown and styled only when the search title has text; otherwise its visibility
     * is left as it was.
     */
    private fun updateSearchBar() {
        binding?.let { viewBinding ->
            viewBinding.toolbarContainer.setBackgroundColor(transparentColor)
            val color = ActivityResolver.resolveColor(this, navigationActions?.iconColor)
            applyIconColor(
                color
                    ?: ResourceUtils.getColor(
                        binding
                            ?.rootLayout
                            ?.context,
                        if (isBackgroundDark()) R.color.sushi_white else R.color.sushi_black,
                    ),
            )

            // A title with empty text maps to null, so the whole styling block is skipped.
            navigationActions?.searchConfig?.titleData?.let {
                if (it.text.isNullOrEmpty()) null
                else it
            }?.let { titleData ->
                val cornerRadius =
                    navigationActions
                        ?.searchConfig
                        ?.cornerRadius
                        ?.let { radius -> ActivityResolver.dpToPx(radius).toFloat() }
                        ?: 0f

                binding?.let {
                    ActivityResolver.setTextData(
                        it.searchBar,
                        ZTextData.create(23, titleData, textColorRes = R.color.sushi_grey_700),
                    )
                }

                binding?.searchBar?.visibility = View.VISIBLE

                binding?.searchBar?.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

                binding?.searchBar?.let { searchBar ->
                    val backgroundColor =
                        ActivityResolver.resolveColor(
                            this,
                            navigationActions?.searchConfig?.bgColor,
                        ) ?: defaultBgColor
                    // Eight equal floats give each corner the same x and y radius. For example, a
                    // cornerRadius of 8 becomes dpToPx(8) for all eight. The border uses the first
                    // border colour or grey_100, and the border width truncated to Int or pico
                    // spacing.
                    ActivityResolver.setRoundedBackground(
                        searchBar,
                        backgroundColor,
                        floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                        ActivityResolver.resolveColor(this, navigationActions?.searchConfig?.border?.colors?.firstOrNull())
                            ?: ResourceUtils.getColor(binding?.searchBar?.context, R.color.sushi_grey_100),
                        navigationActions?.searchConfig?.border?.width?.toInt()
                            ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                        null,
                        null,
                    )
                }
            }
        }

        when (appBarState) {
            State.COLLAPSED -> {}
            State.EXPANDED -> {}
            else -> {}
        }
    }

    /**
     * When EXPANDED, the toolbar name is hidden and titleImage is shown only if a headerImage
     * exists. In any other state the name is shown, the image is hidden, and the icons turn white
     * on a dark scrolled background or black otherwise.
     */
    private fun updateHeaderVisibility() {
        getHeaderBackgroundColor()
        var iconColor: Int =
            ActivityResolver.resolveColor(
                this,
                navigationActions?.iconColor,
            )
                ?: ResourceUtils.getColor(
                    binding
                        ?.rootLayout
                        ?.context,
                    if (isBackgroundDark()) R.color.sushi_white else R.color.sushi_black,
                )

        if (appBarState == State.EXPANDED) {
            binding?.restaurantNameToolbar?.visibility = View.GONE
            binding?.restaurantNameToolbar?.alpha = 0f
            binding?.titleImage?.visibility =
                if (navigationActions?.headerImage != null) View.VISIBLE else View.GONE
        } else {
            // When not collapsed, this uses the header bgColor or first gradient colour; when
            // collapsed, it uses defaultBgColor. For example, a dark gradient while IDLE gives
            // white icons.
            val scrolledBackgroundColor =
                if (appBarState != State.COLLAPSED) {
                    val bgColor =
                        pageHeader?.bgColor ?: pageHeader
                            ?.bgGradient
                            ?.colors
                            ?.firstOrNull()
                    ActivityResolver.resolveColor(this, bgColor) ?: defaultBgColor
                } else {
                    defaultBgColor
                }
            iconColor =
                if (ViewUtils.isColorDark(scrolledBackgroundColor)) ResourceUtils.getColor(this, R.color.sushi_white)
                else ResourceUtils.getColor(this, R.color.sushi_black)
            getHeaderBackgroundColor()
            binding?.restaurantNameToolbar?.visibility = View.VISIBLE
            binding?.restaurantNameToolbar?.alpha = 1f
            binding?.titleImage?.visibility = View.GONE
        }

        // This must run before applyIconColor below, which stops before recolouring the buttons
        // when this bar is GONE.
        binding?.resInfoBar?.rootView?.visibility =
            if (navigationActions?.visibilityDynamic == true) View.GONE else View.VISIBLE

        binding?.restaurantNameToolbar?.setTextColor(iconColor)
        applyIconColor(iconColor)
    }

    /**
     * Always tints the back arrow. The buttons are recoloured only if resInfoBar is visible or the
     * binding is missing. Buttons with a round border get black whatever colour is passed, and the
     * colour is written into each button's data.
     */
    fun applyIconColor(colorCodeToBeApplied: Int) {
        binding
            ?.toolbarArrowBack
            ?.setTextColor(colorCodeToBeApplied)

        // This return exits applyIconColor entirely, not just the let.
        binding?.resInfoBar?.let {
            if (it.rootView?.visibility == View.GONE) {
                return
            }
        }

        navigationActions?.buttons?.let {
            it.forEach { actionButton ->
                actionButton.data?.color =
                    if (actionButton.data?.shouldShowRoundBorder == true) {
                        ResourceUtils.getColor(this, R.color.sushi_black)
                    } else {
                        colorCodeToBeApplied
                    }
            }
        }
    }

    override fun onTagsUpdated(list: List<String>?) {
    }

    override fun onFilterAdded(list: List<String>?) {
    }

    override fun onFilterRemoved(list: List<String>?) {
    }

    override fun onKeySelected(key: String) {
    }

    override fun onTabLayoutScrolled(position: Int) {
    }

    override fun getCurrentFragment(): Fragment? = interactionHandler.getCurrentFragment()

    /**
     * Null when no init model was passed.
     */
    override fun getResId(): Int? = resInitModel?.resId

    /**
     * Builds a new navigator on each call. It holds this activity only through a WeakReference.
     */
    override fun getNavigator(): RestaurantNavigator {
        val navigator = RestaurantNavigatorImpl()
        navigator.activityRef = WeakReference(this)
        return navigator
    }

    override fun refreshContent() {
        interactionHandler.refreshContent()
    }

    override fun refreshInteraction() {
        interactionHandler.refreshInteraction()
    }

    /**
     * Returns pageDataManager only when the requested class is ResPageRepository or one of its
     * supertypes; any other class gets null. The cast is unchecked.
     */
    override fun <T> getComponent(clazz: Class<T>): T? =
        (if (clazz.isAssignableFrom(ResPageRepository::class.java)) pageDataManager else null) as? T

    /**
     * resId falls back to 0 when there is no init model. The result comes back to onActivityResult
     * under request code 2334, which forwards it to the fragments. Tracking uses resId.toString(),
     * which gives "null" when the model is absent.
     */
    override fun openReviewSearch(selectedTags: ArrayList<SearchableTag>) {
        val resId = resInitModel?.resId ?: 0
        val source = "orp"
        val intent = Intent(this, ReviewsSearchActivity::class.java)
        intent.putExtra("res_id", resId)
        intent.putExtra("key_selected_tags", selectedTags)
        intent.putExtra("source", source)
        startActivityForResult(intent, 2334)
        RestaurantPageJEventTracker.trackEvent(
            "review_search_bar_tapped",
            resInitModel?.resId.toString(),
            source = "orp",
        )
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        interactionHandler.onRatingInfoClicked(actionItemData)
    }

    override fun onActionClicked(actionItemData: ActionItemData) {
        interactionHandler.onActionClicked(actionItemData)
    }

    /**
     * Dispatches on the runtime type of actionData. Types not listed here, and timings data, are
     * ignored.
     */
    override fun handleActionItem(actionItemData: ActionItemData) {
        when (val actionData = actionItemData.actionData) {
            is RestaurantAddPhotoData -> {
                // Starts the upload through the navigator's weak activity reference, and skips it
                // if that activity is gone, finishing or destroyed.
                val navigator = getNavigator()
                val bundle = Bundle()
                resInitModel?.let { bundle.putInt("res_id", it.resId) }
                restaurantMeta?.name?.let { bundle.putString("res_name", it) }
                bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                val activity = (navigator as RestaurantNavigatorImpl).getActivity()
                if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                    val intent = Intent(activity, SelectMediaActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivityForResult(intent, 2331)
                }
            }
            is RestaurantOpenGalleryData -> {
                val bundle = Bundle()
                resInitModel?.let { bundle.putInt("res_id", it.resId) }
                restaurantMeta?.name?.let { bundle.putString("res_name", it) }
                restaurantMeta?.location?.locality?.let { bundle.putString("res_locality_verbose", it) }
                // The thumbnail is always empty and the gallery always opens at position 0.
                bundle.putString("res_thumb_image", "")
                bundle.putInt("position", 0)
                val intent = Intent(this, PhotosActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            is ToastType2ActionData -> {
                ToastViewFactory.show(this, actionData, ReviewToastActionListener(this))
            }
            is RestaurantHeaderTimingsData -> {
            }
            is AlertData -> {
                val alertData = actionItemData.actionData
                // Clicks on the dialog's buttons come back through onActionClicked.
                AlertDialogUtils.showAlertDialog(
                    alertData as? AlertData,
                    this,
                    ::onActionClicked,
                )
            }
            is TabsActionData -> {
                // Only tabs whose first tab id is "review" have their click action handled,
                // through a recursive call. Each matching tab is handled in turn.
                actionData.tabs?.forEach { tab ->
                    if (tab.tabIds?.let { ListUtils.getItemAt(0, it) } == "review") {
                        tab.clickAction?.let {
                            handleActionItem(it)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun showTooltip(
        tooltipData: TooltipActionData,
        duration: Int,
        anchorView: View?,
    ) {
    }

    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?,
    ) {
        // Tracking happens only for an item whose action type is "open_tab", whose data is
        // OpenTabActionData with a non-null postBody, and only when the further check below holds.
        if (item != null && item.clickAction?.actionType == "open_tab") {
            (item.clickAction?.actionData as? OpenTabActionData)?.postBody?.let { postBody ->
                listOf(postBody)
                if (y.a != null) {
                    AtomicProviders.trackTabSnippetItemClick(AtomicInitConfig, item)
                }
            }
        }
    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
    ) {
    }

    override fun updateBottomButton(
        list: List<UniversalRvData>,
        buttonData: ButtonData?,
    ) {
        // Shows the list and hides the shimmer. onCreate passes null buttonData, so the bottom
        // button is bound only when a caller supplies data.
        binding?.recyclerView?.requestLayout()
        binding?.recyclerView?.visibility = View.VISIBLE
        if (buttonData != null) {
            binding?.bottomButton?.setButtonData(buttonData, R.dimen.dimen_0)
            // The parent copies the button's visibility after binding, so a button hidden by
            // setButtonData hides its parent too; it is GONE when the binding is missing.
            binding?.bottomButtonParent?.visibility = binding?.bottomButton?.visibility ?: View.GONE
            binding?.bottomButton?.setOnClickListener { buttonData.clickAction?.let { onActionClicked(it) } }
        }
        findViewById<ShimmerView>(R.id.shimmerLayout)?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These flags lay the content out as if the status bar were hidden, so header media can
        // draw behind a transparent bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val viewBinding = ActivityReviewsBinding.inflate(layoutInflater)
        binding = viewBinding
        setContentView(viewBinding.root)
        // Resolved after inflation, because the colour token needs the root layout's context.
        defaultBgColor =
            ActivityResolver.getColorFromToken(
                binding?.rootLayout?.context,
                ColorToken.COLOR_BACKGROUND_PRIMARY,
            )
        resInitModel = intent?.extras?.get("res_menu_init_model") as? ResInitModel
        // resInitModel must be read first, because both the repository and its fetcher take values
        // from it.
        pageDataManager =
            ResPageRepositoryImpl(
                resInitModel,
                ResDataFetcherImpl(apiCallActionData = resInitModel?.apiCallActionData),
                lifecycleScope,
            )
        val extras = intent.extras ?: Bundle()
        // The page's snippets are listed as they load; their click actions go through onActionClicked.
        val adapter = UniversalAdapter(getViewRenderers { it?.let(::onActionClicked) })
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // Each callback appends the curated snippets to listItems instead of replacing them,
        // passes the same list to the adapter, shows any message as a toast, and then hides the
        // shimmer.
        pageDataManager?.loadPage { result ->
            listItems.addAll(DiningSnippetCurator.curateSnippets(result.data?.results.orEmpty()))
            adapter.setData(listItems)
            result.message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
            updateBottomButton(listItems, null)
        }
    }

    /**
     * Forwards every result to each top-level fragment that is currently added, including the
     * review search and photo upload request codes.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listItems.clear()
    }

    companion object {
        /**
         * LIGHT calls setDarkStatusBar in device dark mode and setLightStatusBar otherwise. DARK
         * always calls setDarkStatusBar.
         */
        fun setStatusBarStyle(
            activity: ReviewActivity,
            statusBar: CurrentStatusBar,
        ) {
            if (statusBar == CurrentStatusBar.LIGHT) {
                if (DeviceUtils.isDarkMode()) {
                    StatusBarUtils.setDarkStatusBar(activity)
                } else {
                    StatusBarUtils.setLightStatusBar(activity)
                }
            } else {
                StatusBarUtils.setDarkStatusBar(activity)
            }
        }
    }

    /**
     * When both arguments are non-null, picks the header view by media type: "image" or "lottie"
     * each get their own view, and any other type gets headerContainer. If either argument is
     * null, headerContainer is returned.
     */
    private fun getMediaView(
        integer: Int?,
        media: Media?,
    ): View? =
        if (integer != null && media != null) {
            when (media.type) {
                "image" -> binding?.headerImage
                "lottie" -> binding?.headerLottie
                else -> binding?.headerContainer
            }
        } else {
            binding?.headerContainer
        }
}
