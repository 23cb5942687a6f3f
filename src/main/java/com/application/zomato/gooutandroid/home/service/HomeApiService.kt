/*
 * Retrofit interface for the two POST endpoints behind home, one for the home page and one for the
 * user's location. Both return the raw Response, so callers can check the status and the body.
 */
package com.application.zomato.gooutandroid.home.service

import com.quavaren.snippetregistrykt.protos.HomeRequest
import com.quavaren.snippetregistrykt.protos.HomeResponse
import com.quavaren.snippetregistrykt.protos.UserLocationRequest
import com.quavaren.snippetregistrykt.protos.UserLocationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeApiService {

    @POST("gw/consumer/home")
    suspend fun fetchHome(@Body request: HomeRequest): Response<HomeResponse>

    @POST("gw/consumer/user_location")
    suspend fun fetchUserLocation(@Body request: UserLocationRequest): Response<UserLocationResponse>
}
