/*
 * Builds a listing request from the init model, the current filters and extra fields, then fetches
 * one page and keeps its items, header and no-content state. pageToken links the pages: a fresh
 * fetch resets it and replaces the items, while a load-more sends the stored token and appends. A
 * failed first page empties the list and shows the error message; a failed load-more leaves
 * everything as it was.
 */
package com.application.zomato.gooutandroid.genericListing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.edition.commons.discovery.FilterManager
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.edition.commons.utils.fetchStatusResource
import com.application.zomato.eduikit.navigation.type2.DTNavigationHeaderSnippetDataType3
import com.application.zomato.eduikit.ncv.NoContentView
import com.quavaren.snippetregistrykt.protos.GenericListingsRequest
import com.quavaren.snippetregistrykt.protos.GenericListingsResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * A listing page opened by a deeplink or an api-call-on-tap action: the page's url and post body come
 * from the action, its layout and page type from the link.
 */
class GenericListingViewModel(
    private val repository: GenericListingRepository,
    val filterManager: FilterManager
) : ViewModel() {

    var initModel: GenericListingFragment.InitModel? = null
    var response: GenericListingsResponse? = null
        private set
    /**
     * Empty for a first page, and taken from each successful response.
     */
    private var pageToken = ""

    private val _listItems = MutableLiveData<List<UniversalRvData>>()
    val listItems: LiveData<List<UniversalRvData>> = _listItems
    private val _headerData = MutableLiveData<UniversalRvData?>()
    val headerData: LiveData<UniversalRvData?> = _headerData
    private val _ncvState = MutableStateFlow<NoContentView.NCVState>(NoContentView.NCVState.Loading)
    val ncvState: StateFlow<NoContentView.NCVState> = _ncvState

    fun buildRequest(addFields: Map<String, String>?): GenericListingsRequest {
        val model = initModel
        return GenericListingsRequest(
            layout_type = model?.layoutType.orEmpty(),
            page_type = model?.pageType.orEmpty(),
            post_body = model?.discoveryApiCallOnTapActionData?.post_body.orEmpty() + filterManager.getFiltersPostBody() + addFields.orEmpty(),
            deeplink_params = model?.deeplinkParams.orEmpty(),
            page_token = pageToken
        )
    }

    fun fetchData() = fetchListings()

    fun fetchListings(addFields: Map<String, String>? = null, loadMore: Boolean = false) {
        if (!loadMore) pageToken = ""
        // Loading shows only when nothing is on screen, so a refresh or a load-more keeps the
        // current list visible.
        if (_listItems.value.isNullOrEmpty()) _ncvState.value = NoContentView.NCVState.Loading
        // An absent or empty action url falls back to LISTINGS_URL.
        val url = initModel?.discoveryApiCallOnTapActionData?.url?.ifEmpty { null } ?: LISTINGS_URL
        // Built before launching, so it captures the page token and filters as they are at call
        // time.
        val request = buildRequest(addFields)
        viewModelScope.launch(CrashLogger.exceptionHandler) {
            @Suppress("UNCHECKED_CAST")
            val resource = fetchStatusResource({ repository.fetchResults(request, url) as Response<GenericListingsResponse> }) { it.status?.status }
            val data = resource.data
            if (resource.status == Resource.Status.SUCCESS && data != null) {
                response = data
                pageToken = data.page_token
                // The response's own page header wins; without one, the init model's text becomes
                // a navigation header, and if both are absent the header is null.
                _headerData.value = data.page_header?.let { SnippetCurator.curate(listOf(it)).firstOrNull() }
                    ?: initModel?.headerData?.let { DTNavigationHeaderSnippetDataType3(ZTextData.create(44, it)) }
                val items = SnippetCurator.curate(data.results)
                // A load-more appends to what is shown; for example, 10 items plus a page of 5
                // gives 15. Any other fetch replaces the list.
                _listItems.value = if (loadMore) _listItems.value.orEmpty() + items else items
                _ncvState.value = NoContentView.NCVState.Success
            } else if (!loadMore) {
                _listItems.value = emptyList()
                _ncvState.value = NoContentView.NCVState.TypeError(resource.message)
            }
        }
    }

    companion object {
        const val LISTINGS_URL = "gw/consumer/generic_listings"
    }
}
