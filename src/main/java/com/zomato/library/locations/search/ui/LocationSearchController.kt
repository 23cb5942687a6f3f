package com.zomato.library.locations.search.ui

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.zomato.library.locations.address.v2.AddressResultModel

/**
 * What the search screen hands to its host: the last location, and whether it was the current one,
 * and an address picked elsewhere.
 */
class LocationSearchController {
    val locationData = MutableLiveData<Pair<Location?, Boolean>>()
    val addressResult = MutableLiveData<AddressResultModel?>()

    /** Forgets the last location, so the search starts over. */
    fun resetSearch() {
        locationData.value = null
    }

    fun onAddressResult(result: AddressResultModel?) {
        addressResult.value = result
    }
}
