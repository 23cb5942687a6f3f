package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo

class ConfirmLocationViewModel(private val repo: ConfirmLocationRepo) : ViewModel() {

    @Volatile
    var isFetchingLocation = false

    val nickname = MutableLiveData<String>()

    val loadingFlag: LiveData<Boolean> = LoadingFlagMapper(this).let { mapper -> repo.loadStateLiveData.map { mapper.apply(it) } }

    val addressText: LiveData<String?> = repo.locationLiveData.map { location ->
        location?.let { listOfNotNull(it.displayTitle, it.displaySubtitle).joinToString(", ") }
    }

    val savedAddressEvent: LiveData<UserAddress> = repo.savedAddressEvent

    fun getLoadState(): LiveData<LoadState> = repo.loadStateLiveData

    fun fetchLocation(latitude: Double, longitude: Double) {
        isFetchingLocation = true
        repo.loadStateLiveData.value = LoadState.LOADING
        repo.fetchLocation(latitude, longitude) { isFetchingLocation = false }
    }

    fun onConfirmClicked() {
        val location = repo.locationLiveData.value ?: return
        if (isFetchingLocation || repo.loadStateLiveData.value == LoadState.LOADING) return
        val name = nickname.value?.trim().orEmpty()
        repo.saveAddress(name.ifEmpty { location.displayTitle.orEmpty() }, location)
    }
}
