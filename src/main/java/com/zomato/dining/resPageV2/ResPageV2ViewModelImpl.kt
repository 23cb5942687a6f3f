/*
 * Each fetch runs in viewModelScope, so it is cancelled when the view model is cleared. A refresh
 * replaces the page: it publishes the config, navigation, containers, tab snippet and curated
 * snippets, or raises a no-content overlay on failure. A next-page fetch only appends curated
 * snippets and updates hasMorePages, and ignores failures. Bookmark toggles and story taps are
 * relayed separately; the header colour getters read whatever the last successful refresh stored.
 */
package com.zomato.dining.resPageV2

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.bookmark.BookmarkObserver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.CommonsRefreshEvent
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.dining.commons.ui.DiningSnippetCurator
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.launch

/**
 * Loads the restaurant page and its next pages through the repository and hands the parts of each
 * answer to the page's live data.
 */
class ResPageV2ViewModelImpl(private val repository: BaseResPageRepository) : ViewModel(), BookmarkObserver.Listener {

    /**
     * Set true only when a fetch asks for shimmer, and false after every fetch returns, shimmer or
     * not.
     */
    val loadingLiveData = MutableLiveData<Boolean?>()
    val snippetsLiveData = MutableLiveData<List<UniversalRvData>>()
    val actionsLiveData = MutableLiveData<ActionItemData?>()
    val navigationActionsLiveData = MutableLiveData<NavigationActions?>()
    /**
     * Set only by a failed refresh; a failed next-page fetch shows nothing.
     */
    val overlayLiveData = MutableLiveData<NitroOverlayData?>()
    val selectedTabLiveData = MutableLiveData<String?>()
    val bottomContainerVisibilityLiveData = MutableLiveData<Int?>()
    val toggleStateLiveData = MutableLiveData<Boolean?>()
    val pageUIConfigLiveData = MutableLiveData<ResPageV2Response.PageUIConfig?>()
    val tabSnippetLiveData = MutableLiveData<SnippetResponseData?>()
    val scrollToSnippetLiveData = MutableLiveData<String?>()
    val storyCollectionLiveData = MutableLiveData<V2ImageTextSnippetDataType17?>()
    val topContainerLiveData = MutableLiveData<TopContainer?>()
    val bottomContainerLiveData = MutableLiveData<BottomContainerData?>()

    /**
     * Reset to NORMAL at each refresh; fetchNextPage leaves it as it is.
     */
    var requestType: RequestType = RequestType.NORMAL
    /**
     * Only successful fetches change it; a missing has_more counts as false.
     */
    var hasMorePages = false
        private set
    val loadMoreOffset = 3

    /**
     * Null until a refresh succeeds with a page_ui_config that carries header_icons_color.
     */
    val headerIconsConfig: ColorData?
        get() = pageUIConfigLiveData.value?.headerIconsColor

    val toolbarConfig: ColorData?
        get() = headerIconsConfig

    fun fetchInitialData(showShimmer: Boolean) = refreshResPage(emptyMap(), showShimmer)

    /** Loads the page again with [params] over the init model's (a refresh names its restaurant). */
    fun refreshResPage(params: Map<String, String>, showShimmer: Boolean) {
        requestType = RequestType.NORMAL
        // Without shimmer the loading flag keeps its value until the fetch ends.
        if (showShimmer) loadingLiveData.value = true
        viewModelScope.launch {
            val result = repository.fetchPage(params)
            loadingLiveData.value = false
            val page = result.data
            // Failure or a missing body keeps the last page's live data and only raises the
            // no-content overlay with the result's message.
            if (result.status != Resource.Status.SUCCESS || page == null) {
                overlayLiveData.value = NitroOverlayData().apply {
                    overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
                    message = result.message
                }
                return@launch
            }
            // True only for has_more true; null or false gives false.
            hasMorePages = page.hasMore == true
            pageUIConfigLiveData.value = page.pageUIConfig
            navigationActionsLiveData.value = page.navigationActions
            topContainerLiveData.value = page.topContainer
            bottomContainerLiveData.value = page.bottomContainer
            // An absent tab snippet keeps the previous one, unlike the other fields, which are
            // overwritten even with null.
            page.tabSnippet?.let { tabSnippetLiveData.value = it }
            // A refresh replaces the whole list; the story lookup below runs on the curated items,
            // not the raw results.
            val items = DiningSnippetCurator.curateSnippets(page.results.orEmpty())
            // The page's story snippet: its collections open when a story action is tapped.
            storyCollectionLiveData.value = items.filterIsInstance<V2ImageTextSnippetDataType17>().firstOrNull()
            snippetsLiveData.value = items
        }
    }

    fun fetchNextPage(params: Map<String, String>, showShimmer: Boolean) {
        if (showShimmer) loadingLiveData.value = true
        viewModelScope.launch {
            val result = repository.fetchPage(params)
            loadingLiveData.value = false
            // A null body returns before the status is checked; either way a failed page changes
            // nothing, not even hasMorePages.
            val page = result.data ?: return@launch
            if (result.status != Resource.Status.SUCCESS) return@launch
            hasMorePages = page.hasMore == true
            // Appends to the current list: 10 shown and 4 new give 14. Only the new results are
            // curated.
            snippetsLiveData.value = snippetsLiveData.value.orEmpty() + DiningSnippetCurator.curateSnippets(page.results.orEmpty())
        }
    }

    /**
     * Opens the story snippet's collections; the stories screen fetches each collection's stories. The
     * commons refresh event then names the opened story, which the page shows as clicked.
     */
    fun fetchStoryDetailsV2Type17(data: V2ImageTextSnippetDataType17?) {
        // Returns without action when data is null or its click data is not an
        // OpenStoryClickActionData.
        val stories = data?.clickAction?.actionData as? OpenStoryClickActionData ?: return
        val context = ResourceUtils.context
        // ResourceUtils.context need not be an activity, and starting an activity from a
        // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(
            Intent(context, ZStoriesActivity::class.java).putExtra(ZStoriesActivity.INIT_MODEL, stories).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        EventBus.post(BusEvent(CommonsRefreshEvent, data.id))
    }

    override fun onBookmarkToggled(isSelected: Boolean) {
        toggleStateLiveData.value = isSelected
    }

    /**
     * Every create call builds a new view model on the given repository, whatever modelClass
     * names; the cast is unchecked.
     */
    class Factory(private val repository: BaseResPageRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ResPageV2ViewModelImpl(repository) as T
    }
}
