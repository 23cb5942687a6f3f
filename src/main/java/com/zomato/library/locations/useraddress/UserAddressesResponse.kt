/*
 * Gson model of the user-addresses response: the user's address lists with their display settings,
 * top search snippets, a header snippet and a serviceability config. A field missing from the JSON
 * reads as null, or as 0 for noOfAddrShownInitially.
 */
package com.zomato.library.locations.useraddress

import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.search.api.TopSearchSnippetV2
import java.io.Serializable

class UserAddressesResponse(
    @SerializedName("user") val user: User? = null,
    @SerializedName("top_search_snippets") val topSearchSnippets: List<TopSearchSnippetV2>? = null,
    @SerializedName("header_snippet") val headerSnippet: TopSearchSnippetV2? = null,
    @SerializedName("serviceability_config") val serviceabilityConfig: ServiceabilityConfig? = null
) : Serializable {

    /**
     * Nested under the user key; its address lists are separate, so the same address may appear in
     * more than one.
     */
    class User(
        @SerializedName("addresses") val addresses: List<UserAddress>? = null,
        @SerializedName("preferred_locations") val preferredLocations: List<UserAddress>? = null,
        @SerializedName("shared_addresses") val sharedAddresses: List<UserAddress>? = null,
        @SerializedName("pinned_address_config") val pinnedAddressConfig: PinnedAddressConfig? = null,
        @SerializedName("no_of_addr_shown_initially") val noOfAddrShownInitially: Int = 0
    ) : Serializable

    class ServiceabilityConfig : Serializable
}
