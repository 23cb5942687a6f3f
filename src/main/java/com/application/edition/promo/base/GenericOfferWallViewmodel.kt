/*
 * Loads the offer wall for GenericOfferWallFragment and publishes the curated list and the
 * NoContentView state as LiveData. Each fetchData call starts a new request without cancelling an
 * earlier one, so the one that finishes last sets the final state.
 */
package com.application.edition.promo.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.edition.cart.base.PaymentService
import com.application.edition.commons.ed_data.GenericOfferWallInitModel
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.ncv.NoContentView
import com.quavaren.snippetregistrykt.protos.OfferWallRequest
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import javax.inject.Inject
import kotlinx.coroutines.launch

class GenericOfferWallViewmodel @Inject constructor(
    private val repository: OfferWallRepository,
    val paymentService: PaymentService?
) : ViewModel() {

    var initModel: GenericOfferWallInitModel? = null

    val offersLiveData = MutableLiveData<List<UniversalRvData>>()
    val ncvStateLiveData = MutableLiveData<NoContentView.NCVState>()

    fun fetchData() {
        // Set synchronously before the coroutine starts, so the loading view shows at once.
        ncvStateLiveData.value = NoContentView.NCVState.Loading
        viewModelScope.launch {
            // Read at call time; with no init model the cart data is null and the post body empty.
            val request = OfferWallRequest(initModel?.cartData, initModel?.postBody.orEmpty())
            val result = repository.fetchData(request)
            val response = result.data
            if (result.status == Resource.Status.SUCCESS && response != null) {
                offersLiveData.value = SnippetCurator.curate(response.results)
                ncvStateLiveData.value = NoContentView.NCVState.Success
            } else {
                ncvStateLiveData.value = NoContentView.NCVState.TypeError(result.message)
            }
        }
    }
}
