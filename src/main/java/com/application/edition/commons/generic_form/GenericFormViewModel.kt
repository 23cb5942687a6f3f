/*
 * Loads generic form listings from the url in the init model. Each request is built from the init
 * model's base request, the current option selections and any extra fields. Results are curated
 * into list items and published with the button, the page load actions and the no-content state.
 * The request type decides paging: load-more sends the stored page token and appends, and any
 * other type starts over and replaces the list. refresh resets paging, and initModel must be set
 * before fetching, since a missing url means no request is made.
 */
package com.application.edition.commons.generic_form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.utils.EduDataMapper
import com.application.zomato.eduikit.utils.GenericHeaderData
import com.quavaren.snippetregistrykt.protos.GenericFormListingsRequest
import com.quavaren.snippetregistrykt.protos.GenericFormListingsResponse
import com.quavaren.snippetregistrykt.protos.PageLoadAction
import com.quavaren.snippetregistrykt.protos.RequestType
import com.quavaren.snippetregistrykt.protos.Status
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

class GenericFormViewModel @Inject constructor(
    private val repository: GenericFormRepository,
    val payloadHolder: GenericFormHandler
) : ViewModel() {

    var initModel: GenericFormListingFragment.InitModel? = null
    var requestType: RequestType = RequestType.REQUEST_TYPE_NORMAL
        private set
    var response: Any? = null
        private set

    /**
     * Token from the last response; only load-more requests send it, and refresh clears it.
     */
    private var pageToken: String = ""

    val listItems = MutableLiveData<List<UniversalRvData>?>()
    val headerData = MutableLiveData<GenericHeaderData?>()
    val pageLoadActions = MutableLiveData<List<PageLoadAction>?>()
    val ncvState = MutableStateFlow<NoContentView.NCVState>(NoContentView.NCVState.Loading)
    val buttonData = MutableStateFlow<ButtonData?>(null)

    fun updateRequestType(type: RequestType) {
        requestType = type
    }

    fun selectOption(key: String, value: String) = payloadHolder.selectOption(key, value)

    fun deselectOption(key: String, value: String) = payloadHolder.deselectOption(key, value)

    fun refresh() {
        pageToken = ""
        requestType = RequestType.REQUEST_TYPE_NORMAL
    }

    fun fetchListings(addFields: Map<String, String>?) {
        val url = initModel?.url ?: return
        val baseRequest = initModel?.request ?: GenericFormListingsRequest()
        // Later puts win on a shared key: the current selections override the base post_body, and
        // addFields override both. For example, base size=S with selection size=M gives size=M.
        val postBody = HashMap(baseRequest.post_body)
        postBody.putAll(payloadHolder.currentPayload())
        addFields?.let { postBody.putAll(it) }
        val request = baseRequest.copy(
            post_body = postBody,
            request_type = requestType,
            page_token = if (requestType == RequestType.REQUEST_TYPE_LOAD_MORE) pageToken else ""
        )
        // Load-more keeps the current list on screen instead of showing loading.
        if (requestType != RequestType.REQUEST_TYPE_LOAD_MORE) ncvState.value = NoContentView.NCVState.Loading
        viewModelScope.launch {
            // An unsuccessful http response, an empty body or any thrown exception all become null
            // and end in the error state.
            val body = try {
                @Suppress("UNCHECKED_CAST")
                (repository.fetchResults(request, url) as Response<GenericFormListingsResponse>)
                    .takeIf { it.isSuccessful }?.body()
            } catch (e: Exception) {
                null
            }
            if (body == null || body.status?.status != Status.STATUS_SUCCESS) {
                ncvState.value = NoContentView.NCVState.TypeError()
                return@launch
            }
            response = body
            // The next load-more continues from this token.
            pageToken = body.page_token
            val items = SnippetCurator.curate(body.results)
            listItems.value = if (requestType == RequestType.REQUEST_TYPE_LOAD_MORE) listItems.value.orEmpty() + items else items
            buttonData.value = body.button?.let { EduDataMapper.toButtonData(it) }
            pageLoadActions.value = body.page_load_actions
            ncvState.value = NoContentView.NCVState.Success
        }
    }
}
