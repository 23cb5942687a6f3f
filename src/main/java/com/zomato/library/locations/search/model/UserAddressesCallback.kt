/*
 * Copies the user-addresses API response into a LocationSearchModel. It first marks progress slot
 * 1 as loaded, then sets the snippets, preferred locations, pinned-address config, header, shared
 * addresses, serviceability config and address list. The pinned config and the initial display
 * count are also saved to BasePreferencesManager, and the addresses go to
 * LocationSearchModel.cacheAddresses. On failure, the model's current address list is passed to
 * onUserAddressesLoaded.
 */
package com.zomato.library.locations.search.model

import com.library.zomato.commonskit.JsonHelper
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.ApiCallback
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.search.recyclerview.data.LocationSnippetItem
import com.zomato.library.locations.useraddress.UserAddressesResponse

class UserAddressesCallback(val viewModel: LocationSearchModel) :
    ApiCallback<UserAddressesResponse>() {

    override fun onFailure(e: Throwable?) {
        viewModel.apply {
            progressState.value = Pair(1, LoadState.LOADED)
            // If the model holds no addresses yet, an empty list is passed, so the loaded callback
            // still runs after an error.
            onUserAddressesLoaded(addressesState.value ?: emptyList())
        }
    }

    override fun onSuccess(response: UserAddressesResponse) {
        viewModel.apply {
            progressState.value = Pair(1, LoadState.LOADED)
            topSearchSnippetsState.value = response.topSearchSnippets
            response.user?.preferredLocations?.let {
                preferredLocationsState.value = it
            }

            response.user?.pinnedAddressConfig?.let {
                pinnedAddressConfigState.value = it
                BasePreferencesManager.putString(
                    "CACHED_PINNED_ADDRESSES_CONFIG",
                    JsonHelper.getInstance().toJson(it)
                )
            } ?: run {
                pinnedAddressConfigState.value = null
                BasePreferencesManager.putString(
                    "CACHED_PINNED_ADDRESSES_CONFIG",
                    JsonHelper.getInstance().toJson(null as? PinnedAddressConfig)
                )
            }
            response.headerSnippet?.let {
                headerSnippetState.value = LocationSnippetItem(it)
            }
            sharedAddresses = response.user?.sharedAddresses

            serviceabilityConfig = response.serviceabilityConfig
            response.user?.apply {
                addresses?.let {
                    // A count of 0 or less keeps the existing initialDisplayCount, and that value
                    // is still saved below.
                    if (noOfAddrShownInitially > 0) {
                        initialDisplayCount = noOfAddrShownInitially
                    }
                    addressesState.value = it
                    LocationSearchModel.cacheAddresses(it)
                    BasePreferencesManager.putInt(
                        "CACHED_USER_INITIAL_DISPLAY_COUNT",
                        initialDisplayCount
                    )

                } ?: onFailure(Throwable())
            } ?: onFailure(Throwable())
        }
    }
}
