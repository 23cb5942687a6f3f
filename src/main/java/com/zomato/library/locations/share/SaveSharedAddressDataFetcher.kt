/*
 * Posts a shared address hash either to fetch the fields to show or to save the address. Both go
 * through call, which switches to the IO dispatcher, builds the service and returns the response
 * only when its status is "success"; a thrown error, including network and parse failures, or any
 * other status gives null.
 */
package com.zomato.library.locations.share

import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.models.AddressField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.Serializable

class SaveSharedAddressDataFetcher {

    interface Service {
        @POST("gw/user/address/shared/fields")
        suspend fun fetchFields(@Body request: SaveSharedAddressFieldRequest): SaveSharedAddressResponse

        @POST("gw/user/address/shared/save")
        suspend fun saveAddress(@Body request: SaveSharedAddressFieldRequest): SaveSharedAddressResponse
    }

    /**
     * Every field is nullable with a null default.
     */
    class SaveSharedAddressResponse(
        @SerializedName("status") val status: String? = null,
        @SerializedName("header") val header: HeaderData? = null,
        @SerializedName("address") val address: UserAddress? = null,
        @SerializedName("fields") val fields: List<AddressField>? = null,
        @SerializedName("button_text") val buttonText: String? = null
    ) : Serializable

    /**
     * fetchFields and saveAddress send the same request shape, carrying only the hash.
     */
    suspend fun fetchFields(addressHash: String) = call { it.fetchFields(SaveSharedAddressFieldRequest(addressHash)) }

    suspend fun saveAddress(addressHash: String) = call { it.saveAddress(SaveSharedAddressFieldRequest(addressHash)) }

    private suspend fun call(request: suspend (Service) -> SaveSharedAddressResponse): SaveSharedAddressResponse? =
        withContext(Dispatchers.IO) {
            // A new service is requested on every call.
            runCatching { request(RetrofitHelper.createService(Service::class.java, "Locations")) }
                .getOrNull()?.takeIf { it.status == "success" }
        }
}
