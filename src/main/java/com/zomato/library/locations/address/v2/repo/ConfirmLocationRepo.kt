/*
 * Reverse-geocodes a coordinate and saves a named address through a Retrofit service, publishing
 * the results as live data. fetchLocation posts the location, its address tags and a load state,
 * then calls onDone. saveAddress posts LOADING, then LOADED or FAILED, and emits the saved address
 * once through savedAddressEvent. Both use postValue, so their callbacks may run off the main
 * thread, and observers receive the values later on the main thread.
 */
package com.zomato.library.locations.address.v2.repo

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.ApiCallback
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.models.AddressTag
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.io.Serializable

class ConfirmLocationRepo(private val service: Service) {

    interface Service {
        /**
         * Sends lat and lon as query parameters; the response carries a status, the location and
         * its address tags.
         */
        @GET("gw/location/reverse_geocode")
        fun getLocation(@Query("lat") latitude: Double, @Query("lon") longitude: Double): Call<LocationFromLatLngResponse>

        @FormUrlEncoded
        @POST("gw/user/address/add")
        fun addAddress(
            @Field("name") name: String,
            @Field("display_address") displayAddress: String,
            @Field("lat") latitude: Double,
            @Field("lon") longitude: Double
        ): Call<AddAddressResponse>
    }

    class AddAddressResponse(
        @SerializedName("status") val status: String? = null,
        @SerializedName("address") val address: UserAddress? = null
    ) : Serializable

    val loadStateLiveData = MutableLiveData<LoadState>()
    val locationLiveData = MutableLiveData<ZomatoLocation?>()
    val addressTagsLiveData = MutableLiveData<List<AddressTag>>()
    val savedAddressEvent = SingleLiveEvent<UserAddress>()

    fun fetchLocation(latitude: Double, longitude: Double, onDone: () -> Unit) {
        service.getLocation(latitude, longitude).enqueue(object : ApiCallback<LocationFromLatLngResponse>() {
            override fun onSuccess(response: LocationFromLatLngResponse) {
                // A location counts only when status is exactly success. For example, a status of
                // failed that comes with a location still yields null.
                val location = response.location?.takeIf { response.status == "success" }
                locationLiveData.postValue(location)
                // Without a location the tags are cleared to an empty list, and missing tags also
                // become empty; the state is then NO_CONTENT rather than FAILED.
                addressTagsLiveData.postValue(if (location == null) emptyList() else response.addressTags.orEmpty())
                loadStateLiveData.postValue(if (location == null) LoadState.NO_CONTENT else LoadState.LOADED)
                onDone()
            }

            override fun onFailure(throwable: Throwable?) {
                // A failed call clears the location but leaves any earlier tags in place.
                locationLiveData.postValue(null)
                loadStateLiveData.postValue(LoadState.FAILED)
                onDone()
            }
        })
    }

    fun saveAddress(name: String, location: ZomatoLocation) {
        loadStateLiveData.postValue(LoadState.LOADING)
        // Joins the title parts that are present with a comma: title A with subtitle B gives "A,
        // B", and A with no subtitle gives just A.
        val displayAddress = listOfNotNull(location.displayTitle, location.displaySubtitle).joinToString(", ")
        service.addAddress(name, displayAddress, location.entityLatitude, location.entityLongitude)
            .enqueue(object : ApiCallback<AddAddressResponse>() {
                override fun onSuccess(response: AddAddressResponse) {
                    val address = response.address?.takeIf { response.status == "success" }
                    loadStateLiveData.postValue(if (address == null) LoadState.FAILED else LoadState.LOADED)
                    // The event fires only when an address comes back with status success.
                    address?.let { savedAddressEvent.postValue(it) }
                }

                override fun onFailure(throwable: Throwable?) {
                    loadStateLiveData.postValue(LoadState.FAILED)
                }
            })
    }
}
