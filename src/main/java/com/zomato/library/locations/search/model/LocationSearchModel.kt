/*
 * Keeps the state of the location search screen in LiveData and implements LocationSearchContract,
 * mostly by handing out its private holders through getters. fetchUserAddresses shows addresses
 * cached in preferences when nothing is shown yet, marks progress position 1 as loading and
 * enqueues a request whose callback holds this model; onUserAddressesLoaded publishes the loaded
 * list. Refreshing, saving an address and any non-null address response all run that fetch again.
 * The last device location given to onLocationChanged decides the location checks and the
 * coordinates in the confirm-location event.
 */
package com.zomato.library.locations.search.model

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.JsonHelper
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationHelper
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.recyclerview.RecyclerItemData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.network.LocationNetworkState
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchContract
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.library.locations.address.v2.repo.UserAddressListToken
import com.zomato.library.locations.search.api.TopSearchSnippetV2
import com.zomato.library.locations.search.recyclerview.data.LocationSnippetItem
import com.zomato.library.locations.useraddress.UserAddressService
import com.zomato.library.locations.useraddress.UserAddressesResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.library.locations.address.v2.models.LocationSearchModel as AddressSearchModel

class LocationSearchModel(private val service: UserAddressService) : ViewModel(), LocationSearchContract {

    /**
     * Each value pairs a position with its load state; isLoading looks only at the state, whatever
     * the position.
     */
    val progressState = MutableLiveData<Pair<Int, LoadState>>()
    val addressesState = MutableLiveData<List<UserAddress>>()
    val topSearchSnippetsState = MutableLiveData<List<TopSearchSnippetV2>?>()
    val preferredLocationsState = MutableLiveData<List<UserAddress>>()
    val pinnedAddressConfigState = MutableLiveData<PinnedAddressConfig?>()
    val headerSnippetState = MutableLiveData<LocationSnippetItem>()
    var sharedAddresses: List<UserAddress>? = null
    var serviceabilityConfig: UserAddressesResponse.ServiceabilityConfig? = null
    /**
     * Read once when the model is built; with nothing stored under the key it is 3.
     */
    var initialDisplayCount = BasePreferencesManager.getInt(CACHED_INITIAL_DISPLAY_COUNT, DEFAULT_DISPLAY_COUNT)

    fun fetchUserAddresses() {
        // Cached addresses only fill an empty state, so a list already shown is not replaced; with
        // nothing cached this step does nothing.
        if (addressesState.value == null) cachedAddresses()?.let { addressesState.value = it }
        // Position 1 is set to LOADING before the request, so isLoading turns true until
        // updateLoadState stores another state.
        progressState.value = Pair(1, LoadState.LOADING)
        service.getUserAddresses().enqueue(UserAddressesCallback(this))
    }

    fun onUserAddressesLoaded(addresses: List<UserAddress>) {
        addressesState.value = addresses
    }

    private val searchQuery = MutableLiveData("")
    private val mergedState = MediatorLiveData<Any>()
    private val combinedState = MediatorLiveData<Any>()
    private val messageLiveEvent = SingleLiveEvent<String>()
    private val messageData = MutableLiveData<MessageData>()
    private val bannerData = MutableLiveData<MessageData>()
    private val loadingEvent = SingleLiveEvent<Boolean>()
    private val permissionEvent = SingleLiveEvent<Boolean>()
    private val actionEvent = SingleLiveEvent<ActionItemData>()
    private val visibilityState = MutableLiveData<Any>()
    private val buttonData = MutableLiveData<ButtonData>()
    private val headerData = MutableLiveData<TextData>()
    private val addressEvent = SingleLiveEvent<AddressSearchModel>()
    private val errorCodeEvent = SingleLiveEvent<Int>()
    private val progressEvent = SingleLiveEvent<Boolean>()
    private val viewEvent = SingleLiveEvent<LocationSearchViewModel.ViewEvent>()
    private val pinLocationInfo = MutableLiveData<PinLocationInfo>()
    private val refreshEvent = SingleLiveEvent<Void>()
    private val confirmLocationEvent = SingleLiveEvent<Pair<ConfirmLocationFragment.InitModel, Location>>()
    private val navigateToConfirmEvent = SingleLiveEvent<ConfirmLocationFragment.InitModel>()
    private val searchEvent = SingleLiveEvent<AddressFormActivityEvent>()
    private val messageEvent = SingleLiveEvent<String>()
    private val importAddressEvent = SingleLiveEvent<ImportAddressActivityEvent>()
    private val itemsLiveData = MutableLiveData<RecyclerItemData>()
    private val zomatoLocationEvent = SingleLiveEvent<ZomatoLocation>()
    private val cityNamePair = MutableLiveData<Pair<String, String>>()
    private val mapFooter = MutableLiveData<LocationMapFooter>()
    private val navigationEvent = SingleLiveEvent<LocationSearchViewModel.NavigationEvent>()
    private val reverseGeocodeResult = MutableLiveData<LocationFromLatLngResponse>()
    private val locationResultEvent = SingleLiveEvent<Pair<ZomatoLocation, ResultType>>()
    private val addressResultEvent = SingleLiveEvent<Pair<AddressResultModel, ResultType>>()
    /**
     * Null until setSelectedPlaceId; getPlaceId turns null into an empty string.
     */
    private var selectedPlaceId: String? = null
    /**
     * Last location from onLocationChanged; null means no location is known.
     */
    private var location: Location? = null

    /**
     * Getters return the holders themselves, so any caller can set values on the mutable ones.
     */
    override fun getMergedState() = mergedState
    override fun getSearchQueryLiveData() = searchQuery
    override fun getCombinedState() = combinedState
    override fun getSearchText() = searchQuery.value.orEmpty()
    override fun getMessageLiveEvent() = messageLiveEvent
    override fun getMessageData() = messageData
    override fun getBannerData() = bannerData
    override fun getLoadingEvent() = loadingEvent
    override fun getPermissionEvent() = permissionEvent
    override fun getActionEvent() = actionEvent
    override fun getVisibilityState() = visibilityState
    override fun getButtonData() = buttonData
    override fun getHeaderData() = headerData
    override fun getPlaceId() = selectedPlaceId.orEmpty()
    override fun getAddressEvent() = addressEvent
    override fun getErrorCodeEvent() = errorCodeEvent
    override fun getProgressEvent() = progressEvent
    override fun getEvent() = viewEvent
    override fun getLoadStateData() = progressState
    override fun getPinLocationInfo() = pinLocationInfo
    override fun getRefreshEvent() = refreshEvent
    override fun getConfirmLocationEvent() = confirmLocationEvent
    override fun getNavigateToConfirmEvent() = navigateToConfirmEvent
    override fun getSearchEvent() = searchEvent
    override fun getMessageEvent() = messageEvent
    override fun getImportAddressEvent() = importAddressEvent
    override fun getItemsLiveData() = itemsLiveData
    override fun getZomatoLocationEvent() = zomatoLocationEvent
    /**
     * No step or scroll position is tracked here; both this and getScrollPosition always return
     * null.
     */
    override fun getCurrentStep(): Int? = null
    /**
     * Returns the current value, not the LiveData, so it is null until the config state is set.
     */
    override fun getPinnedAddressConfig() = pinnedAddressConfigState.value
    override fun getCityNamePair() = cityNamePair
    /**
     * The city name is the pair's first item; with no pair it is an empty string.
     */
    override fun getCityName() = cityNamePair.value?.first.orEmpty()
    override fun getMapFooter() = mapFooter
    override fun getNavigationEvent() = navigationEvent
    override fun getScrollPosition(): Int? = null
    override fun getReverseGeocodeResult() = reverseGeocodeResult
    override fun getLocationResultEvent() = locationResultEvent
    override fun getAddressResultEvent() = addressResultEvent

    override fun dismissMap() {
        visibilityState.value = false
    }

    /**
     * E.g. after updateLoadState(LoadState.LOADING, 2) this is true; after any other state at any
     * position it is false.
     */
    override fun isLoading() = progressState.value?.second == LoadState.LOADING

    override fun setLoading(isLoading: Boolean) {
        loadingEvent.value = isLoading
    }

    override fun fetchData() = fetchUserAddresses()

    override fun setSearchQuery(query: String) {
        // Setting the same text again does not notify observers; e.g. setting "pizza" twice emits
        // once.
        if (query != searchQuery.value) searchQuery.value = query
    }

    override fun refreshResults() {
        // The refresh event fires first, then the address list is fetched again.
        refreshEvent.call()
        fetchUserAddresses()
    }

    override fun resetState() = clearSearch()

    /**
     * Goes through setSearchQuery, so clearing an already empty query emits nothing; resetState
     * does the same.
     */
    override fun clearSearch() = setSearchQuery("")

    /**
     * Both this and isCurrentLocationEnabled only check that a location has been received.
     */
    override fun isLocationServiceOn() = location != null

    override fun isCurrentLocationEnabled() = location != null

    override fun onAddressSelected(address: UserAddress) {
        // Only name, display text and coordinates are copied; the rest of the new ZomatoLocation
        // keeps its defaults.
        zomatoLocationEvent.value = ZomatoLocation().apply {
            entityName = address.name
            displaySubtitle = address.displayAddress
            entityLatitude = address.latitude
            entityLongitude = address.longitude
        }
    }

    override fun setSelectedPlaceId(placeId: String?) {
        selectedPlaceId = placeId
    }

    override fun updateLoadState(loadState: LoadState, position: Int) {
        progressState.value = Pair(position, loadState)
    }

    override fun handleAddressResponse(response: LocationNetworkState?) {
        // Any non-null response refetches, whatever it holds; null is ignored.
        if (response != null) fetchUserAddresses()
    }

    override fun onAddressSaved(result: AddressResultModel) {
        // The saved result is published with type INTERNAL, then the address list is fetched
        // again.
        addressResultEvent.value = Pair(result, ResultType.INTERNAL)
        fetchUserAddresses()
    }

    override fun onLocationChanged(location: Location?, shouldTrack: Boolean) {
        // A null location clears the stored one, turning both location checks false.
        this.location = location
    }

    override fun onLocationClick(source: String) {
        // Each coordinate falls back to LocationHelper's when no location is stored.
        navigateToConfirmEvent.value = ConfirmLocationFragment.InitModel(location?.latitude ?: LocationHelper.latitude, location?.longitude ?: LocationHelper.longitude)
    }

    companion object {
        /**
         * Preference keys for the cached address JSON and the display count.
         */
        private const val CACHED_ADDRESSES = "CACHED_USER_ADDRESSES"
        private const val CACHED_INITIAL_DISPLAY_COUNT = "CACHED_USER_INITIAL_DISPLAY_COUNT"
        private const val DEFAULT_DISPLAY_COUNT = 3

        /**
         * Overwrites the whole cached list with the given one as a JSON string.
         */
        fun cacheAddresses(addresses: List<UserAddress>) {
            BasePreferencesManager.putString(CACHED_ADDRESSES, JsonHelper.getInstance().toJson(addresses))
        }

        /**
         * Null when nothing is stored; the token object gives the parser the list's element type,
         * which a plain class reference cannot carry under type erasure.
         */
        fun cachedAddresses(): List<UserAddress>? = BasePreferencesManager.getString(CACHED_ADDRESSES, null)?.let {
            JsonHelper.getInstance().fromJson<List<UserAddress>>(it, UserAddressListToken().type)
        }
    }
}
