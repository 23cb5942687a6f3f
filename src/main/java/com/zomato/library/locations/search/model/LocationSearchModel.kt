package com.zomato.library.locations.search.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.JsonHelper
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.repo.UserAddressListToken
import com.zomato.library.locations.search.api.TopSearchSnippetV2
import com.zomato.library.locations.search.recyclerview.data.LocationSnippetItem
import com.zomato.library.locations.useraddress.UserAddressService
import com.zomato.library.locations.useraddress.UserAddressesResponse

class LocationSearchModel(private val service: UserAddressService) : ViewModel() {

    val progressState = MutableLiveData<Pair<Int, LoadState>>()
    val addressesState = MutableLiveData<List<UserAddress>>()
    val topSearchSnippetsState = MutableLiveData<List<TopSearchSnippetV2>?>()
    val preferredLocationsState = MutableLiveData<List<UserAddress>>()
    val pinnedAddressConfigState = MutableLiveData<PinnedAddressConfig?>()
    val headerSnippetState = MutableLiveData<LocationSnippetItem>()
    var sharedAddresses: List<UserAddress>? = null
    var serviceabilityConfig: UserAddressesResponse.ServiceabilityConfig? = null
    var initialDisplayCount = BasePreferencesManager.getInt(CACHED_INITIAL_DISPLAY_COUNT, DEFAULT_DISPLAY_COUNT)

    fun fetchUserAddresses() {
        if (addressesState.value == null) cachedAddresses()?.let { addressesState.value = it }
        progressState.value = Pair(1, LoadState.LOADING)
        service.getUserAddresses().enqueue(UserAddressesCallback(this))
    }

    fun onUserAddressesLoaded(addresses: List<UserAddress>) {
        addressesState.value = addresses
    }

    companion object {
        private const val CACHED_ADDRESSES = "CACHED_USER_ADDRESSES"
        private const val CACHED_INITIAL_DISPLAY_COUNT = "CACHED_USER_INITIAL_DISPLAY_COUNT"
        private const val DEFAULT_DISPLAY_COUNT = 3

        fun cacheAddresses(addresses: List<UserAddress>) {
            BasePreferencesManager.putString(CACHED_ADDRESSES, JsonHelper.getInstance().toJson(addresses))
        }

        fun cachedAddresses(): List<UserAddress>? = BasePreferencesManager.getString(CACHED_ADDRESSES, null)?.let {
            JsonHelper.getInstance().fromJson<List<UserAddress>>(it, UserAddressListToken().type)
        }
    }
}
