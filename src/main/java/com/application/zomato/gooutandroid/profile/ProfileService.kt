/*
 * Retrofit endpoint for the profile side menu, returning the raw Response around a
 * ProfilePageResponse.
 */
package com.application.zomato.gooutandroid.profile

import com.quavaren.snippetregistrykt.protos.ProfilePageResponse
import retrofit2.Response
import retrofit2.http.GET

interface ProfileService {
    @GET("gw/consumer/profile/side-menu")
    suspend fun getProfile(): Response<ProfilePageResponse>
}
