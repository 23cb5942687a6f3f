/*
 * Shows a full-screen photo gallery in one of two modes: a preloaded image list passed in the
 * arguments is shown in a single offline photo fragment, otherwise a ViewPager2 pages through
 * child fragments fed by a shared ZGalleryViewModel. onCreate builds the view model from the lazy
 * chain service → fetcher → repository, and onViewInflated then binds views, starts fetchData and
 * wires LiveData observers. Pages opened deeper by the user go onto each child fragment's back
 * stack, and the back callback pops those before finishing the activity. Subclasses customise the
 * fetcher, the fetch call, config handling and image selection through the open hooks.
 */
package com.zomato.dining.zGalleryV2.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.text.selection.d_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.application.zomato.district.R
import com.application.zomato.eduikit.custom.SingleSnippetLayout
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.commons.getViewRenderers
import com.zomato.dining.databinding.FragmentZGalleryV2Binding
import com.zomato.dining.zGalleryV2.data.ConfigData
import com.zomato.dining.zGalleryV2.data.GalleryV2InitModel
import com.zomato.dining.zGalleryV2.data.State
import com.zomato.dining.zGalleryV2.data.ZGalleryImageData
import com.zomato.dining.zGalleryV2.network.fetcher.ZGalleryFetcher
import com.zomato.dining.zGalleryV2.network.fetcher.ZGalleryFetcherImpl
import com.zomato.dining.zGalleryV2.network.repository.ZGalleryRepoImpl
import com.zomato.dining.zGalleryV2.network.service.ZGalleryService
import com.zomato.dining.zGalleryV2.view.adapter.ZGalleryViewPagerAdapter
import com.zomato.dining.zGalleryV2.viewmodel.ZGalleryViewModel
import com.zomato.lifecycle.LiveDataBinder
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZMultiLineButton
import com.zomato.ui.atomiclib.atom.ZProgressLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7

open class ZGalleryV2Fragment :
    LazyStubFragment(),
    ZGalleryGridFragment.PagerCallbacks {
    val backgroundColor = ResourceUtils.resolveColor(context, R.color.sushi_night_100)

    /**
     * Starts as EXPANDED and is overwritten by every non-null value from the view model's
     * stateLiveData.
     */
    var state = State.EXPANDED
    /**
     * Stays null if onCreate runs while the fragment is not added or the activity is finishing;
     * every later viewModel?. call then does nothing.
     */
    var viewModel: ZGalleryViewModel? = null
    var binding: FragmentZGalleryV2Binding? = null
    var tabSnippet: ZTabSnippetType7? = null
    var initModel: GalleryV2InitModel? = null
    var imageDataList: ArrayList<ZGalleryImageData>? = null

    val viewPagerAdapter: ZGalleryViewPagerAdapter by lazy {
        // Pages are child fragments tied to this fragment's lifecycle, and passing this gives them
        // the PagerCallbacks used to reset pages and toggle swiping.
        ZGalleryViewPagerAdapter(childFragmentManager, lifecycle, this)
    }

    private val api by lazy {
        RetrofitHelper.createService(ZGalleryService::class.java, "DiningSdk")
    }

    /**
     * Resolved on first use of repository, which happens in onCreate when the view model factory
     * is built, so an overriding createFetcher must work at that point.
     */
    private val fetcher by lazy { createFetcher() }

    private val repository by lazy {
        ZGalleryRepoImpl(fetcher)
    }

    final override fun createViewBinding(inflatedView: View): ViewBinding {
        fun missingView(id: Int): Nothing {
            val resourceName = inflatedView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val rootLayout = inflatedView as ConstraintLayout
        // Each required view is looked up and null-checked; a missing one throws with its resource
        // name instead of failing later on first use.
        val bottomButton = d_2.a<ZMultiLineButton>(inflatedView, R.id.bottom_button) ?: missingView(R.id.bottom_button)
        // ll_icons, title_layout and toolbarContainer are only checked for presence and are not
        // stored in the binding.
        d_2.a<LinearLayout>(inflatedView, R.id.ll_icons) ?: missingView(R.id.ll_icons)
        val loader = d_2.a<ZProgressLoader>(inflatedView, R.id.loader) ?: missingView(R.id.loader)
        val matchText = d_2.a<ZTextView>(inflatedView, R.id.match_text) ?: missingView(R.id.match_text)
        val nitroOverlay = d_2.a<BaseNitroOverlay<*>>(inflatedView, R.id.nitroOverlay) ?: missingView(R.id.nitroOverlay)
        val offlineGallery = d_2.a<FrameLayout>(inflatedView, R.id.offline_gallery) ?: missingView(R.id.offline_gallery)
        val photosViewpager = d_2.a<ViewPager2>(inflatedView, R.id.photosViewpager) ?: missingView(R.id.photosViewpager)
        val searchEditText = d_2.a<VSearchBar>(inflatedView, R.id.search_edit_text) ?: missingView(R.id.search_edit_text)
        val searchRv = d_2.a<RecyclerView>(inflatedView, R.id.search_rv) ?: missingView(R.id.search_rv)
        val snippet = d_2.a<SingleSnippetLayout>(inflatedView, R.id.snippet) ?: missingView(R.id.snippet)
        val subtitle = d_2.a<StaticTextView>(inflatedView, R.id.subtitle) ?: missingView(R.id.subtitle)
        val tabs = d_2.a<FrameLayout>(inflatedView, R.id.tabs) ?: missingView(R.id.tabs)
        val title = d_2.a<StaticTextView>(inflatedView, R.id.title) ?: missingView(R.id.title)
        d_2.a<LinearLayout>(inflatedView, R.id.title_layout) ?: missingView(R.id.title_layout)
        d_2.a<ConstraintLayout>(inflatedView, R.id.toolbarContainer) ?: missingView(R.id.toolbarContainer)
        val toolbarIcon = d_2.a<ZIconFontTextView>(inflatedView, R.id.toolbar_icon) ?: missingView(R.id.toolbar_icon)
        // rootLayout is passed twice, once as the binding root and once as its rootLayout field;
        // argument order must match the generated binding's constructor.
        return FragmentZGalleryV2Binding(
            rootLayout, rootLayout, bottomButton, loader, matchText, nitroOverlay,
            offlineGallery, photosViewpager, searchEditText, searchRv, snippet,
            subtitle, tabs, title, toolbarIcon
        )
    }

    final override fun getLayoutId(): Int {
        return R.layout.fragment_z_gallery_v2
    }

    /**
     * Override point for supplying a different fetcher, such as a fake in tests; the default talks
     * to the Retrofit service.
     */
    open fun createFetcher(): ZGalleryFetcher {
        return ZGalleryFetcherImpl(api)
    }

    // Resets every page other than the current one back to its photo grid.
    final override fun resetPhotoFragments(currentPosition: Int) {
        // Tells the adapter's panelController to disable swiping; the back handler in onCreate
        // turns swiping back on after popping a child back stack.
        with(viewPagerAdapter) {
            panelController.setPagerSwipeEnabled(false)
            val max = fragmentRegistry.size()
            var index = 0
            // Walks the registry by index, using keyAt/valueAt, rather than by key. For example,
            // with keys 0, 1, 2 and currentPosition 1, pages 0 and 2 each get a fresh
            // ZPhotoFragment.
            while (index != max) {
                val key = fragmentRegistry.keyAt(index)
                val value = fragmentRegistry.valueAt(index)
                if (key != currentPosition) {
                    // The registry key doubles as the position into mediaList, so every registered
                    // key must be a valid media index.
                    val tabId = mediaList[key].id
                    // allowStateLoss lets the reset run even after the host state has been saved,
                    // accepting that this transaction may be lost.
                    value.childFragmentManager.commit(allowStateLoss = true) {
                        replace(
                            R.id.fragment_container,
                            ZPhotoFragment.newInstance(key, null, tabId, null, null),
                            "ZPhotoFragment"
                        )
                        // Putting the replacement on the child back stack is what lets the back
                        // callback pop it instead of closing the gallery.
                        addToBackStack("ZPhotoFragment")
                    }
                }
                index++
            }
        }
    }

    final override fun setPagerSwipeEnabled(enabled: Boolean) {
        binding?.photosViewpager?.isUserInputEnabled = enabled
    }

    override fun onViewInflated(view: View, bundle: Bundle?) {
        binding = getStubBinding() as FragmentZGalleryV2Binding?
        initModel = arguments?.getSerializable("init_model") as? GalleryV2InitModel
        imageDataList = arguments?.getSerializable("image_data") as? ArrayList<ZGalleryImageData>
        binding?.rootLayout?.setBackgroundColor(backgroundColor)
        viewModel?.imagePosition = initModel?.imagePosition
        // A non-empty image_data list selects offline mode, where the pager is never given an
        // adapter; a null or empty list falls back to the paged gallery.
        if (imageDataList != null && imageDataList!!.isNotEmpty()) {
            binding?.offlineGallery?.visibility = View.VISIBLE
            binding?.offlineGallery?.id?.let { id ->
                activity?.supportFragmentManager?.commit {
                    add(
                        id,
                        ZPhotoFragment.newInstance(0, null, null, true, imageDataList)
                    )
                }
            }
        } else {
            // Keeps up to five pages on each side alive, so their grid or photo state survives
            // paging.
            binding?.photosViewpager?.offscreenPageLimit = 5
            binding?.photosViewpager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Swiping starts disabled; it is enabled only through setPagerSwipeEnabled.
            binding?.photosViewpager?.isUserInputEnabled = false
            binding?.photosViewpager?.adapter = viewPagerAdapter

            binding?.photosViewpager?.registerOnPageChangeCallback(ZGalleryPageChangeCallback(this))
        }

        binding?.snippet?.setViewRendererList(getViewRenderers(
            { data: ActionItemData? -> handleClickActions(data) }
        ).filterIsInstance<SnippetViewRenderer>())
        // Runs in both modes, so the view model fetches even when the offline list is shown.
        fetchData()

        // A new tab response only refreshes the pager when it carries medias; a null response or
        // null medias list is ignored.
        viewModel?.tabResponseLiveData?.observe(viewLifecycleOwner) { response ->
            response?.medias?.let { viewPagerAdapter.notifyDataSetChanged() }
        }
        viewModel?.configLiveData?.observe(viewLifecycleOwner) { configData ->
            configData?.let { onConfigReceived(it) }
        }
        // Click actions are observed as one-shot events, so a redelivered value after a
        // configuration change does not repeat the action.
        viewModel?.clickActionEvent?.let { event ->
            LiveDataBinder.observeEvent(event, viewLifecycleOwner) { actionItemData ->
                handleClickActions(actionItemData)
            }
        }
        viewModel?.stateLiveData?.observe(viewLifecycleOwner) { newState ->
            newState?.let { state = it }
        }
        // The toolbar icon goes through the activity's back handling, so it follows the same
        // pop-then-finish rule as the system back button.
        binding?.toolbarIcon?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    open fun fetchData() {
        viewModel?.fetchGalleryData(initModel?.map)
    }

    open fun onConfigReceived(configData: ConfigData) {
    }

    /**
     * i must be a valid index into the loaded medias list. Nothing happens while the tab snippet
     * or the response is still null.
     */
    fun updateTabSnippet(i: Int) {
        tabSnippet?.selectTab(viewModel?.tabResponseLiveData?.value?.medias?.get(i)?.id)
    }

    open fun onImageSelected(bitmap: Bitmap?, keyword: String, imageData: ZGalleryImageData) {
    }

    fun handleClickActions(data: ActionItemData?) {
        // Actions are dropped when there is no activity or it is finishing or destroyed.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            DiningClickActionHandler.handleClickAction(data, it)
        }
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The view model is scoped to the activity, so it outlives this fragment's view. onCreate
        // runs before onViewInflated, so the model exists when the observers are attached.
        if (isAdded) {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                viewModel = ViewModelProvider(
                    it,
                    ZGalleryViewModel.Factory(repository)
                )[ZGalleryViewModel::class.java]
            }
        }
        // The callback is registered with this fragment as owner, so it is only active while the
        // fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    var partiallyHandled = false
                    // One back press pops one entry from every child fragment that has a back
                    // stack, not only from the visible page.
                    childFragmentManager.fragments.forEach { childFragment ->
                        if (childFragment != null && childFragment.childFragmentManager.backStackEntryCount > 0) {
                            childFragment.childFragmentManager.popBackStack()
                            partiallyHandled = true
                            setPagerSwipeEnabled(true)
                        }
                    }
                    // Only when no child had anything to pop does back finish the whole activity.
                    if (!partiallyHandled) {
                        activity?.finish()
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops view references from outliving the view; later binding?.
        // calls become no-ops.
        binding = null
    }

    companion object
}
