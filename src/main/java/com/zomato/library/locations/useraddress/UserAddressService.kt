/*
 * Retrofit request for the user's addresses, returned as a Call to run.
 */
package com.zomato.library.locations.useraddress

import retrofit2.Call
import retrofit2.http.GET

interface UserAddressService {
    @GET("gw/user/addresses")
    fun getUserAddresses(): Call<UserAddressesResponse>
}
