/*
 * Fetches home pages through the repository, building each request from the shared RequestManager,
 * whose page token carries paging state from one call to the next. The fragment observes the
 * LiveData and StateFlow fields for the list, the no-content state, the refresh and loader flags,
 * the tabs and the header and toolbar snippets. A tab switch takes two steps: onSwitchTabAction
 * emits on switchTabEvent, and a later switchTab call records the tab, keeps it in the
 * SavedStateHandle and fires tabSwitchedEvent. At most one fetch runs at a time. A search bar tap
 * posts a HomeSearchEvent carrying the selected tab's search bar config.
 */
package com.application.zomato.gooutandroid.home.homelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.edition.commons.discovery.FilterManager
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.tabsnippet.base.TabItemData
import com.application.zomato.eduikit.tabsnippet.type2.DTTabSnippetDataType2
import com.quavaren.snippetregistrykt.protos.HomeRequest
import com.quavaren.snippetregistrykt.protos.HomeResponse
import com.quavaren.snippetregistrykt.protos.SwitchTabActionData
import com.application.zomato.gooutandroid.location.PreHomeViewModel
import com.application.zomato.gooutandroid.home.HomeSearchEvent
import com.quavaren.snippetregistrykt.protos.OpenSearchData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Loads the home page of the selected tab page by page. The first page replaces the list, later
 * pages are appended while the server says it has more.
 */
class HomeListViewModel(
    private val repository: HomeListRepository,
    val filterManager: FilterManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Mutable holder shared across fetches: fetchPage reads the request from it and writes back
     * only the next page token.
     */
    class RequestManager(var layoutType: String, var request: HomeRequest)

    class ScrollHelper {
        val scrollToPositionEvent = SingleLiveEvent<Int>()
    }

    /**
     * The layout type comes from the saved state arguments and falls back to an empty string when
     * none was passed.
     */
    val requestManager = RequestManager(savedStateHandle.get<String>("layout_type") ?: "", HomeRequest())
    var postBody: Map<String, String> = emptyMap()
    val initialRequestData = INITIAL
    var source: String = INITIAL
        private set
    var homeResponse: HomeResponse? = null
        private set
    private var fetchJob: Job? = null
    /**
     * Restored from saved state so a recreated view model keeps the user's tab; stays null until
     * switchTab or the first successful response sets it.
     */
    private var selectedTabId: String? = savedStateHandle.get<String>(SELECTED_TAB)

    private val _rvItems = MutableLiveData<List<UniversalRvData>>()
    val rvItems: LiveData<List<UniversalRvData>> = _rvItems
    val scrollToTopEvent = SingleLiveEvent<Unit>()
    val homeNcvState = MutableLiveData<NoContentView.NCVState>()
    /**
     * Set true by refresh and reset by the fetch coroutine once a response arrives, whether it
     * succeeded or not.
     */
    val isRefreshing = MutableStateFlow(false)
    val showFullPageLoader = MutableStateFlow(false)
    val pullToRefreshEnabled = MutableStateFlow(true)
    private val _tabBasedConfigs = MutableStateFlow<Map<String, HomeResponse.TabBasedConfig>?>(null)
    val tabBasedConfigs: StateFlow<Map<String, HomeResponse.TabBasedConfig>?> = _tabBasedConfigs
    /**
     * One buffer slot lets tryEmit succeed while a collector is still busy; a second emit while
     * that slot is full returns false and is dropped, and with no collector the value is not kept.
     */
    private val _switchTabEvent = MutableSharedFlow<SwitchTabActionData?>(extraBufferCapacity = 1)
    val switchTabEvent: SharedFlow<SwitchTabActionData?> = _switchTabEvent
    val tabSwitchedEvent = SingleLiveEvent<SwitchTabActionData>()
    val expandAppBarEvent = SingleLiveEvent<Boolean>()
    val overlayVisibility = MutableLiveData(false)
    val aerobarVisibility = MutableLiveData(true)
    val scrollHelper = ScrollHelper()
    private val _tabsData = MutableLiveData<DTTabSnippetDataType2>()
    val tabsData: LiveData<DTTabSnippetDataType2> = _tabsData
    val headerSnippetData = MutableStateFlow<UniversalRvData?>(null)
    val toolbarSnippetData = MutableStateFlow<UniversalRvData?>(null)

    fun getSelectedTabId(): String? = selectedTabId

    fun updateSource(newSource: String) {
        source = newSource
    }

    /**
     * Loads the first page again for [source], keeping the current tab, layout and post body.
     */
    fun fetchData(source: String) {
        // An empty page token is what fetchPage reads as the first page, so the result replaces
        // the list instead of being appended.
        requestManager.request = requestManager.request.copy(pageToken = "")
        fetchPage(source)
    }

    fun refresh(source: String) {
        isRefreshing.value = true
        fetchData(source)
    }

    fun fetchPage(source: String) {
        updateSource(source)
        // Later maps win on duplicate keys, so filters override the stored body, which overrides
        // the default city_key; e.g. a filter carrying city_key replaces the saved city.
        val request = requestManager.request.copy(
            layoutType = requestManager.layoutType,
            postBody = mapOf("city_key" to BasePreferencesManager.getString(PreHomeViewModel.CITY_KEY, "")) +
                requestManager.request.postBody + filterManager.getFiltersPostBody()
        )
        val firstPage = request.pageToken.isEmpty()
        // The loader shows only when nothing is on screen, so a refresh over existing content
        // keeps that content visible.
        if (firstPage && _rvItems.value.isNullOrEmpty()) {
            homeNcvState.value = NoContentView.NCVState.Loading
        }
        // Cancelling the previous job stops a stale response, such as a next page of the old tab,
        // from landing after a newer request.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(CrashLogger.exceptionHandler) {
            val resource = repository.fetchHome(request)
            val response = resource.data
            // Both flags are cleared before the status check, so spinners stop on failure as well
            // as on success.
            isRefreshing.value = false
            showFullPageLoader.value = false
            if (resource.status == Resource.Status.SUCCESS && response != null) {
                homeResponse = response
                // Only the token is copied onto the stored request; the merged post body is not
                // saved, so every call rebuilds it from the stored body.
                requestManager.request = requestManager.request.copy(pageToken = response.page_token)
                // A response with no tab configs keeps the earlier ones, so pages without configs
                // leave the tabs alone.
                if (response.tab_based_configs.isNotEmpty()) _tabBasedConfigs.value = response.tab_based_configs
                if (selectedTabId == null) selectedTabId = response.tab_based_configs.keys.firstOrNull()
                updateTabs()
                val items = SnippetCurator.curate(response.results)
                // Example: a first page of 10 items replaces the list; a next page of 5 then gives
                // 15.
                _rvItems.value = if (firstPage) items else _rvItems.value.orEmpty() + items
                if (firstPage) {
                    scrollToTopEvent.value = Unit
                    // Header and toolbar take the first curated item of their section, or null
                    // when the response has none.
                    headerSnippetData.value = response.header_?.let { SnippetCurator.curate(it).firstOrNull() }
                    toolbarSnippetData.value = response.toolbar?.let { SnippetCurator.curate(it).firstOrNull() }
                }
                homeNcvState.value = NoContentView.NCVState.Success
            } else if (firstPage) {
                if (_rvItems.value.isNullOrEmpty()) {
                    homeNcvState.value = NoContentView.NCVState.TypeError(resource.message)
                }
            }
        }
    }

    fun onSwitchTabAction(data: SwitchTabActionData?) {
        // Null data and the tab already selected are ignored, so tapping the current tab does not
        // trigger a switch.
        if (data != null && data.tab_id != selectedTabId) _switchTabEvent.tryEmit(data)
    }

    /**
     * Selects the tab once the old content has faded out; the new tab's page is loaded by
     * [HomeListDeferredTask], which [tabSwitchedEvent] hands the data to.
     */
    fun switchTab(data: SwitchTabActionData, fromUser: Boolean, actionHandler: Any?, expandAppBar: Boolean) {
        selectedTabId = data.tab_id
        // Written to the SavedStateHandle so the restore in selectedTabId's initializer picks it
        // up after recreation.
        savedStateHandle[SELECTED_TAB] = data.tab_id
        // Filters are reset only for switches the user started.
        if (fromUser) filterManager.resetFilters()
        if (expandAppBar) expandAppBarEvent.value = true
        updateTabs()
        // updateTabs runs first, so the tab strip already shows the new selection when
        // tabSwitchedEvent fires.
        tabSwitchedEvent.value = data
    }

    private fun updateTabs() {
        // Tabs follow the key order of the config map; each label is the key with its first
        // character upper-cased, e.g. "events" becomes "Events".
        val ids = _tabBasedConfigs.value?.keys.orEmpty()
        _tabsData.value = DTTabSnippetDataType2(
            ids.map { TabItemData(it, ZTextData.create(24, TextData(it.replaceFirstChar { c -> c.uppercase() }))) },
            selectedTabId
        )
    }

    fun onSearchBarClicked() {
        // The search bar config is null when there are no configs or the selected tab has none;
        // the event is posted anyway.
        val searchBar = _tabBasedConfigs.value?.get(selectedTabId)?.header_config?.search_bar
        EventBus.post(BusEvent(HomeSearchEvent, OpenSearchData(search_bar = searchBar)))
    }

    companion object {
        const val INITIAL = "initial"
        private const val SELECTED_TAB = "selected_tab_id"
    }
}
