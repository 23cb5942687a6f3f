/*
 * Declares what a location search screen model exposes: LiveData streams for address lists,
 * header, errors, messages, pin info, map footer and load progress; SingleLiveEvent channels for
 * navigation, toasts, messages, dismissal, item clicks and refresh; and actions for selection,
 * searching, tab changes, retry and address results. It extends UploadManagerCallback, so every
 * implementation must also handle the upload manager's callbacks. Some list holders are typed
 * MutableLiveData, so any holder of this interface can write to them, while LiveData members are
 * read-only through the interface.
 */
package com.zomato.library.locations.search.model

import android.os.Handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.search.api.TopSearchSnippetV2
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.library.locations.useraddress.UserAddressesResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

interface LocationSearchState : UploadManagerCallback {

    /**
     * Nullable, unlike addressList, so callers must handle a missing list.
     */
    val userAddresses: List<UserAddress>?

    val handler: Handler

    fun onBackPressed()

    val starterConfig: LocationSearchActivityStarterConfig

    val locationTitle: String?

    val addressList: MutableLiveData<List<UserAddress>>

    val addressesState: MutableLiveData<List<UserAddress>>

    val headerData: LiveData<TextData>

    val errorData: LiveData<MessageData>

    val messageData: LiveData<MessageData>

    val addressPairData: LiveData<Pair<String, String>>

    val pinLocationInfo: LiveData<PinLocationInfo>

    val cityName: String?

    val resId: Int?

    val searchHint: String

    val isPinLocationMode: Boolean

    val isGpsEnabled: Boolean

    val isRequestPending: Boolean

    /**
     * Each value pairs an Int with a LoadState, so an observer gets both in one emission.
     */
    val progressState: MutableLiveData<Pair<Int, LoadState>>

    val loadStateData: LiveData<Pair<Int, LoadState>>

    val mapFooter: LiveData<LocationMapFooter>

    val isEditingAddress: Boolean

    val selectionEnabled: Boolean

    val resultType: ResultType

    fun clearSelection()

    fun setSearchQuery(query: String)

    fun canUseCurrentLocation(): Boolean

    fun hasNoAddresses(): Boolean

    fun hasSavedAddresses(): Boolean

    fun onNearbyLocationSelected(item: LocationItemData)

    val showPinnedAddress: Boolean

    val isPinnedAddressEnabled: Boolean

    val serviceabilityConfig: UserAddressesResponse.ServiceabilityConfig?

    val navigationEvent: SingleLiveEvent<LocationSearchViewModel.NavigationEvent>

    val toastEvent: SingleLiveEvent<String>

    val messageEvent: SingleLiveEvent<String>

    val dismissEvent: SingleLiveEvent<Unit>

    val recentSearches: MutableLiveData<List<LocationItemData>>

    val nearbyLocations: MutableLiveData<List<ZomatoLocation>>

    val currentLocationEnabled: Boolean

    /**
     * Star-projected, so observers only get values as Any? and must check their type.
     */
    val errorMessage: SingleLiveEvent<*>

    val itemClickEvent: SingleLiveEvent<LocationItemData>

    val searchQuery: String

    fun onRetry()

    fun onResultSelected(item: LocationItemData)

    fun onSearchResultSelected(item: LocationItemData)

    fun onTabSelected(position: Int)

    /**
     * Suspending, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun loadSuggestions()

    val buttonData: LiveData<ButtonData>

    val searchResults: MutableLiveData<List<SearchResultItem>>

    val isSearchActive: Boolean

    /**
     * Typed Void, so emissions carry no usable payload and only the firing matters.
     */
    val refreshEvent: SingleLiveEvent<Void>

    fun isUserLoggedIn(): Boolean

    fun onAddressResult(result: AddressResultModel)

    val topSearchSnippets: List<TopSearchSnippetV2>?

    val initialDisplayCount: Int

    fun clearSearch()

    val reverseGeocodeResult: LiveData<LocationFromLatLngResponse>

    /**
     * Decides for one given location, separately from the list-wide checks hasNoAddresses and
     * hasSavedAddresses.
     */
    fun isServiceable(location: ZomatoLocation): Boolean
}
