package com.application.edition.crystal.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.edition.crystal.repo.CrystalRepository
import com.quavaren.snippetregistrykt.protos.CrystalResponse
import com.zomato.commons.network.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CrystalViewModel @Inject constructor(val repository: CrystalRepository) : ViewModel() {

    val pageLiveData = MutableLiveData<Resource<CrystalResponse>>()
    var url = DEFAULT_URL
    var postBody: Map<String, String> = emptyMap()
    private var pollJob: Job? = null

    /**
     * The link's "url" names the page to post to; every other parameter goes in the post body.
     */
    fun init(deeplinkParams: Map<String, String>?) {
        val params = deeplinkParams.orEmpty()
        url = params["url"]?.takeIf { it.isNotBlank() } ?: DEFAULT_URL
        postBody = params - "url"
    }

    /**
     * A null post body keeps the current one. Each answer that carries polling data schedules the
     * next fetch; a new fetch replaces any that is pending.
     */
    fun fetchData(newPostBody: Map<String, String>?) {
        newPostBody?.let { postBody = postBody + it }
        pollJob?.cancel()
        if (pageLiveData.value == null) pageLiveData.value = Resource.loading()
        pollJob = viewModelScope.launch(CrystalViewModelExceptionHandler(CoroutineExceptionHandler)) {
            val result = repository.fetchCrystal(url, postBody)
            pageLiveData.value = result
            result.data?.polling_data?.let { pollAfterInterval(it) }
        }
    }

    fun refreshPage(newPostBody: Map<String, String>?) {
        pageLiveData.value = Resource.loading(pageLiveData.value?.data)
        fetchData(newPostBody)
    }

    companion object {
        const val DEFAULT_URL = "gw/consumer/crystal"
    }
}
