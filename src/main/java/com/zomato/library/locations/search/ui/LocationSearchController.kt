package com.zomato.library.locations.search.ui

import androidx.lifecycle.MutableLiveData
import com.zomato.library.locations.address.v2.AddressResultModel

/**
 * What the search screen hands to its host: the last location, and whether it was the current one,
 * and an address picked elsewhere.
 */
class LocationSearchController {
    /**
     * The last location: the search screen posts a Pair of the location and whether it is the
     * current one, the confirm page the ZLatLng its map settled on.
     */
    val locationData = MutableLiveData<Any?>()
    val addressResult = MutableLiveData<AddressResultModel?>()
    /** The button the confirm page hands back to the search screen. */
    val resultsLiveData = MutableLiveData<com.zomato.ui.atomiclib.data.button.ButtonData?>()
    val snappingConfigData = MutableLiveData<com.zomato.android.locationkit.data.ZomatoLocation.SnappingConfig>()

    /** Forgets the last location, so the search starts over. */
    fun resetSearch() {
        locationData.value = null
    }

    fun onAddressResult(result: AddressResultModel?) {
        addressResult.value = result
    }
}
