/*
 * Builds a discovery request from the page fields and the filter manager, fetches it through the
 * repository in the view model's scope, and publishes curated snippets and a no-content state as
 * live data. The page fields are read when fetchData runs, so they must be set before it is
 * called. Each fetch cancels the one still running. The last successful response is kept so that
 * load-more can send its page token.
 */
package com.application.edition.commons.discovery.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.edition.commons.discovery.FilterManager
import com.application.edition.commons.discovery.repo.DiscoveryRepository
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.ncv.NoContentView
import com.quavaren.snippetregistrykt.protos.DiscoveryRequest
import com.quavaren.snippetregistrykt.protos.DiscoveryResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A discovery page of one page type: its filters from the link are sent with the first request, the
 * ones chosen later through [filterManager].
 */
class DiscoveryViewModel(
    private val repository: DiscoveryRepository,
    val filterManager: FilterManager
) : ViewModel() {

    var pageType: String? = null
    var layoutType: String? = null
    var deeplinkFilters: String? = null
    var deeplinkParams: Map<String, String> = emptyMap()
    var response: DiscoveryResponse? = null
        private set

    private val _items = MutableLiveData<List<UniversalRvData>>()
    val items: LiveData<List<UniversalRvData>> = _items
    private val _ncvState = MutableLiveData<NoContentView.NCVState>()
    val ncvState: LiveData<NoContentView.NCVState> = _ncvState
    private var fetchJob: Job? = null

    fun fetchData(loadMore: Boolean = false) {
        // Loading shows only over an empty list; a fetch over items already shown keeps them
        // visible.
        if (_items.value.isNullOrEmpty()) _ncvState.value = NoContentView.NCVState.Loading
        // Once the filter manager has filters, the link's filters are dropped. In post_body the
        // manager's value wins on a key both maps share. A normal fetch sends no page token, so it
        // starts again at the first page.
        val request = DiscoveryRequest(
            page_type = pageType.orEmpty(),
            layout_type = layoutType.orEmpty(),
            deeplink_filters = if (filterManager.hasFilters) "" else deeplinkFilters.orEmpty(),
            post_body = deeplinkParams + filterManager.getFiltersPostBody(),
            page_token = if (loadMore) response?.page_token.orEmpty() else ""
        )
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(CrashLogger.exceptionHandler) {
            val resource = repository.fetchDiscovery(request)
            val data = resource.data
            if (resource.status == Resource.Status.SUCCESS && data != null) {
                response = data
                val curated = SnippetCurator.curate(data.results)
                // Load-more appends, e.g. 10 shown items plus 5 curated ones give 15; a normal
                // fetch replaces the list.
                _items.value = if (loadMore) _items.value.orEmpty() + curated else curated
                _ncvState.value = NoContentView.NCVState.Success
            } else if (!loadMore) {
                _items.value = emptyList()
                _ncvState.value = NoContentView.NCVState.TypeError(resource.message)
            }
        }
    }
}
