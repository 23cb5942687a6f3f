/*
 * Holds the trimmed query and the selected tab, and fetches results for that pair through the
 * repository's service. fetchData checks the repository cache first and only starts a request on a
 * miss. Curated items and a no-content state are published as LiveData. At most one request runs
 * at a time; clear cancels it and hides the state.
 */
package com.application.zomato.gooutandroid.home.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.edition.commons.utils.fetchStatusResource
import com.application.zomato.eduikit.ncv.NoContentView
import com.quavaren.snippetregistrykt.protos.GetSearchResultsRequest
import com.quavaren.snippetregistrykt.protos.GetSearchResultsResponse
import com.quavaren.snippetregistrykt.protos.OpenSearchData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Searches as the user types. Answers are kept per query and tab in the repository's cache, so a
 * query typed again shows at once.
 */
class SearchListViewModel(private val repository: SearchRepository) : ViewModel() {

    var openSearchData: OpenSearchData? = null
    var searchText: String = ""
        private set
    var selectedTabId: String? = null
        private set
    private var job: Job? = null

    private val _rvItems = MutableLiveData<List<UniversalRvData>>()
    val rvItems: LiveData<List<UniversalRvData>> = _rvItems
    private val _ncvState = MutableLiveData<NoContentView.NCVState>(NoContentView.NCVState.Hidden)
    val ncvState: LiveData<NoContentView.NCVState> = _ncvState
    var response: GetSearchResultsResponse? = null
        private set

    fun setSearchText(text: String) {
        // Trimmed, so "pizza " and "pizza" share a cache entry.
        searchText = text.trim()
    }

    fun selectTab(tabId: String?) {
        selectedTabId = tabId
    }

    fun fetchData() {
        val key = searchText to selectedTabId
        // Cancelled before the cache check as well, so a late answer for an older query cannot
        // overwrite a cached one shown now.
        job?.cancel()
        (repository.cache[key] as? GetSearchResultsResponse)?.let {
            show(it)
            return
        }
        _ncvState.value = NoContentView.NCVState.Loading
        job = viewModelScope.launch(CrashLogger.exceptionHandler) {
            // The open-search post body plus tab_id when a tab is selected; a tab_id already in
            // that body is overridden.
            val postBody = openSearchData?.api_data?.post_body.orEmpty() + listOfNotNull(selectedTabId?.let { "tab_id" to it })
            val resource = fetchStatusResource({
                repository.service.fetchSearchResults(
                    openSearchData?.api_data?.url?.ifEmpty { null } ?: SEARCH_URL,
                    GetSearchResultsRequest(query = key.first, post_body = postBody)
                )
            }) { it.status?.status }
            val data = resource.data
            if (resource.status == Resource.Status.SUCCESS && data != null) {
                // Only successful answers are cached, so a failed query is requested again next
                // time.
                repository.cache[key] = data
                show(data)
            } else {
                // On failure the list is emptied so old results do not sit under the error.
                _rvItems.value = emptyList()
                _ncvState.value = NoContentView.NCVState.TypeError(resource.message)
            }
        }
    }

    private fun show(data: GetSearchResultsResponse) {
        response = data
        _rvItems.value = SnippetCurator.curate(data.results)
        _ncvState.value = NoContentView.NCVState.Success
    }

    fun clear() {
        job?.cancel()
        _rvItems.value = emptyList()
        _ncvState.value = NoContentView.NCVState.Hidden
    }

    companion object {
        const val SEARCH_URL = "gw/consumer/search"
    }
}
