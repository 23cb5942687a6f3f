/*
 * Loads the details page and exposes it as three LiveData streams: list items, optional bottom
 * button data and the no-content state. fetchData builds the request from initModel and calls the
 * repository in viewModelScope. On success with a body, it curates the results and maps the bottom
 * button. Any other outcome posts an error state.
 */
package com.application.edition.commons.details.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.edition.commons.details.repo.GenericDetailsRepository
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.utils.EduDataMapper
import com.quavaren.snippetregistrykt.protos.GenericDetailsRequest
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GenericDetailsViewModel @Inject constructor(private val repository: GenericDetailsRepository) : ViewModel() {

    var initModel: GenericDetailsInitModel? = null
    /**
     * If this is true when the repository call returns, the result is dropped without touching any
     * LiveData. fetchData resets it to false at the start of each fetch.
     */
    var cancelApiCall: Boolean = false

    val rvDataLiveData = MutableLiveData<List<UniversalRvData>>()
    val bottomContainerLiveData = MutableLiveData<GenericDetailsBottomContainer?>()
    val ncvStateLiveData = MutableLiveData<NoContentView.NCVState>()

    private var fetchJob: Job? = null

    fun fetchData() {
        cancelApiCall = false
        // Cancelling the previous job stops two responses from racing to overwrite the same
        // LiveData.
        fetchJob?.cancel()
        // Loading is set synchronously before the launch, so observers see it before any result.
        ncvStateLiveData.value = NoContentView.NCVState.Loading
        fetchJob = viewModelScope.launch {
            val request = GenericDetailsRequest(
                page_type = initModel?.pageType?.pageType ?: "",
                post_body = initModel?.deeplinkFilters.orEmpty()
            )
            val result = repository.fetchData(request)
            if (cancelApiCall) return@launch
            val response = result.data
            if (result.status == Resource.Status.SUCCESS && response != null) {
                rvDataLiveData.value = SnippetCurator.curate(response.results)
                // A response without bottom_button posts null, which the fragment turns into a
                // hidden bottom container.
                bottomContainerLiveData.value = response.bottom_button?.let {
                    GenericDetailsBottomContainer(EduDataMapper.toButtonData(it))
                }
                ncvStateLiveData.value = NoContentView.NCVState.Success
            } else {
                ncvStateLiveData.value = NoContentView.NCVState.TypeError()
            }
        }
    }
}
