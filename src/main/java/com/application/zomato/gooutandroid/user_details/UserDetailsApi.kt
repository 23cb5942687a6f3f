/*
 * Declares one Retrofit call for billing details, returning the raw Response so callers check
 * success themselves.
 */
package com.application.zomato.gooutandroid.user_details

import com.quavaren.snippetregistrykt.protos.UserDetailsResponse

import retrofit2.Response
import retrofit2.http.GET

interface UserDetailsApi {
    @GET("/gw/consumer/profile/billing/details")
    suspend fun getBillingDetails(): Response<UserDetailsResponse>
}
