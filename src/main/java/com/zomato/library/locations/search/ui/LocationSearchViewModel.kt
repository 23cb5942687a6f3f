package com.zomato.library.locations.search.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationFlow
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.text.TextData

class LocationSearchViewModel : ViewModel() {
    class NavigationEvent
    class ViewEvent

    /** Where the search results for a query come from. */
    interface Repository {
        fun fetchSearchResults(query: String)
    }

    lateinit var repository: Repository
    var currentPage = 0

    var isMapSearchFlow = false
    var isOtherAddressFlow = false
    var locationFlow = LocationFlow()
    val mapFlowResetEvent = SingleLiveEvent<Unit?>()
    val searchResetEvent = SingleLiveEvent<Unit?>()
    val selectedLocation = MutableLiveData<ZomatoLocation>()
    val headerData = MutableLiveData<TextData>()
    val latLngLocationLiveData = MutableLiveData<LocationFromLatLngResponse?>()
    val pinLocationLiveData = MutableLiveData<PinLocationInfo?>()
    /** Where the search bar sits; the map keeps its my-location button clear of it. */
    val searchBarConfigLiveData = MutableLiveData<com.zomato.library.locations.address.v2.models.SearchBarConfig>()

    /** A location picked outside the search is taken as the selection. */
    fun handleExternalLocation(location: ZomatoLocation) {
        selectedLocation.value = location
    }
}
