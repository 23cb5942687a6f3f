/*
 * Declares what a location search screen can observe and call on its backing model: state holders,
 * one-shot events, and actions that change search, loading, address and location state. Because it
 * extends the adapter's LocationSearchListener, an implementer also takes the list's item
 * callbacks. State is exposed as LiveData, with MutableLiveData and MediatorLiveData where the
 * caller gets the writable or merging holder, while events come as SingleLiveEvent. Several
 * getters return nullable values or accept null, so callers must handle absent steps, scroll
 * positions, configs, place ids and locations.
 */
package com.zomato.library.locations.search.ui

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.recyclerview.RecyclerItemData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.LocationSearchModel
import com.zomato.library.locations.address.v2.network.LocationNetworkState
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.model.AddressFormActivityEvent
import com.zomato.library.locations.search.model.ImportAddressActivityEvent
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Any implementer must also supply every callback of LocationSearchAdapter.LocationSearchListener,
 * since the adapter talks to it through that interface.
 */
interface LocationSearchContract : LocationSearchAdapter.LocationSearchListener {

    // Observable data and events
    fun getMergedState(): MediatorLiveData<Any>
    /**
     * Returned as MutableLiveData, so holders of this contract can post query values directly
     * rather than only through setSearchQuery.
     */
    fun getSearchQueryLiveData(): MutableLiveData<String>
    fun getCombinedState(): MediatorLiveData<Any>
    fun getSearchText(): String
    fun getMessageLiveEvent(): SingleLiveEvent<String>
    fun getMessageData(): LiveData<MessageData>
    fun getBannerData(): LiveData<MessageData>
    fun getLoadingEvent(): SingleLiveEvent<Boolean>
    fun getPermissionEvent(): SingleLiveEvent<Boolean>
    fun getActionEvent(): SingleLiveEvent<ActionItemData>
    fun getVisibilityState(): MutableLiveData<Any>
    fun getButtonData(): LiveData<ButtonData>
    fun getHeaderData(): LiveData<TextData>
    fun getPlaceId(): String
    fun getAddressEvent(): SingleLiveEvent<LocationSearchModel>
    fun getErrorCodeEvent(): SingleLiveEvent<Int>
    fun getProgressEvent(): SingleLiveEvent<Boolean>
    fun getEvent(): SingleLiveEvent<LocationSearchViewModel.ViewEvent>
    /**
     * Pairs an Int with a LoadState, the same two values updateLoadState receives as loadState and
     * position.
     */
    fun getLoadStateData(): LiveData<Pair<Int, LoadState>>
    fun getPinLocationInfo(): LiveData<PinLocationInfo>
    fun getRefreshEvent(): SingleLiveEvent<Void>
    /**
     * Each emission bundles the confirm screen's init model with the Location it applies to.
     */
    fun getConfirmLocationEvent(): SingleLiveEvent<Pair<ConfirmLocationFragment.InitModel, Location>>
    fun getNavigateToConfirmEvent(): SingleLiveEvent<ConfirmLocationFragment.InitModel>
    fun getSearchEvent(): SingleLiveEvent<AddressFormActivityEvent>
    fun getMessageEvent(): SingleLiveEvent<String>
    fun getImportAddressEvent(): SingleLiveEvent<ImportAddressActivityEvent>
    fun getItemsLiveData(): LiveData<RecyclerItemData>
    fun getZomatoLocationEvent(): SingleLiveEvent<ZomatoLocation>
    /**
     * Nullable, so a caller must handle the case where no step is reported.
     */
    fun getCurrentStep(): Int?

    // Actions and state
    fun dismissMap()
    fun isLoading(): Boolean
    fun setLoading(isLoading: Boolean)
    fun fetchData()
    fun setSearchQuery(query: String)
    fun refreshResults()
    fun resetState()
    fun getPinnedAddressConfig(): PinnedAddressConfig?
    fun getCityNamePair(): LiveData<Pair<String, String>>
    fun getCityName(): String
    fun isLocationServiceOn(): Boolean
    fun onAddressSelected(address: UserAddress)
    /**
     * Takes a nullable id, so callers may pass null when no place is chosen.
     */
    fun setSelectedPlaceId(placeId: String?)
    fun updateLoadState(loadState: LoadState, position: Int)
    /**
     * The response parameter is nullable; implementations must cope with a null network state.
     */
    fun handleAddressResponse(response: LocationNetworkState?)
    fun clearSearch()
    fun getMapFooter(): LiveData<LocationMapFooter>
    fun getNavigationEvent(): SingleLiveEvent<LocationSearchViewModel.NavigationEvent>
    fun onAddressSaved(result: AddressResultModel)
    fun getScrollPosition(): Int?
    fun isCurrentLocationEnabled(): Boolean
    /**
     * Location may be null; shouldTrack is passed alongside so one call carries both the position
     * and the tracking choice.
     */
    fun onLocationChanged(location: Location?, shouldTrack: Boolean)
    fun getReverseGeocodeResult(): LiveData<LocationFromLatLngResponse>
    /**
     * Both result events pair the produced value with a ResultType.
     */
    fun getLocationResultEvent(): SingleLiveEvent<Pair<ZomatoLocation, ResultType>>
    fun getAddressResultEvent(): SingleLiveEvent<Pair<AddressResultModel, ResultType>>

}
