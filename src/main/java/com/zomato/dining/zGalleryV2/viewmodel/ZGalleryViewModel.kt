/*
 * Holds the gallery screen's state in LiveData and loads it through the repository inside
 * viewModelScope, so the load is cancelled with the view model. fetchGalleryData posts the
 * response and then its config only when the result's status is SUCCESS. Any other status posts
 * nothing, so observers keep the last values they saw. Factory builds the model around a given
 * repository.
 */
package com.zomato.dining.zGalleryV2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.commons.network.Resource
import com.zomato.dining.zGalleryV2.data.ConfigData
import com.zomato.dining.zGalleryV2.data.State
import com.zomato.dining.zGalleryV2.data.ZGalleryResponse
import com.zomato.dining.zGalleryV2.network.repository.ZGalleryRepoImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.launch

class ZGalleryViewModel(private val repository: ZGalleryRepoImpl) : ViewModel() {

    var imagePosition: Int? = null
    val tabResponseLiveData = MutableLiveData<ZGalleryResponse?>()
    val configLiveData = MutableLiveData<ConfigData?>()
    val clickActionEvent = MutableLiveData<ActionItemData?>()
    val stateLiveData = MutableLiveData<State?>()

    fun fetchGalleryData(params: Map<String, String?>?) {
        viewModelScope.launch {
            val result = repository.fetchGalleryData(params)
            // On any non-success status the LiveData are left untouched; no error state is posted
            // here.
            if (result.status == Resource.Status.SUCCESS) {
                tabResponseLiveData.value = result.data
                // Set after the tab response, from the same result, so both describe one load; a
                // null response data also clears the config.
                configLiveData.value = result.data?.config
            }
        }
    }

    /**
     * Ignores modelClass and always builds a ZGalleryViewModel, so it must only be asked for that
     * class.
     */
    class Factory(private val repository: ZGalleryRepoImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ZGalleryViewModel(repository) as T
    }
}
