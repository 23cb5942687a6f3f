package com.zomato.dining.search.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/** The results under the dining search bar; a refresh asks for them again with the custom query params. */
class DiningSearchResultsFragment : Fragment() {

    private var customQueryParams: HashMap<String, Any?>? = null

    /** Each refresh's query params, for the results to be loaded with. */
    val loadRequests = MutableLiveData<HashMap<String, Any?>>()

    fun setCustomQueryParams(params: HashMap<String, Any?>?) {
        customQueryParams = params
    }

    fun refreshWithAppliedFilterOrGetInitalData() {
        loadRequests.value = HashMap(customQueryParams.orEmpty())
    }
}
