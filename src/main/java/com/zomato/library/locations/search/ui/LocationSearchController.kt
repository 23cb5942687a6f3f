package com.zomato.library.locations.search.ui

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.LocationSearchModel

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
    val messageData = MutableLiveData<MessageData?>()
    val pinLocation = MutableLiveData<PinLocationInfo?>()
    /** The map's reading of the search: the text in its search bar, its footer, and the location it moves to with whether it is the current one. */
    val searchText = MutableLiveData<String?>()
    val footerData = MutableLiveData<com.zomato.android.locationkit.data.LocationMapFooter?>()
    val showShimmer = MutableLiveData<Pair<Location?, Boolean>?>()
    val snappingConfig: MutableLiveData<com.zomato.android.locationkit.data.ZomatoLocation.SnappingConfig>
        get() = snappingConfigData

    /** Forgets the last location, so the search starts over. */
    fun resetSearch() {
        locationData.value = null
    }

    fun onAddressResult(result: AddressResultModel?) {
        addressResult.value = result
    }

    /** A message of the search screen, shown by the host; null takes it away. */
    fun onMessage(data: MessageData?) {
        messageData.value = data
    }

    /** A location found for the search: it is the last location, a current one. */
    fun onLocationFetched(location: Location) {
        locationData.value = Pair(location, true)
    }

    /** No location could be found: the last one is kept, and the host shows the failure. */
    fun onFailure(failure: LocationSearchModel.Failure) {
        onMessage(MessageData(com.zomato.commons.helpers.ResourceUtils.getString(com.application.zomato.district.R.string.location_not_found)))
    }

    fun onCleared() = resetSearch()
}
