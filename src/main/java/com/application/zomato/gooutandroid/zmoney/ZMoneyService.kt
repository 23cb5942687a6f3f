/*
 * Retrofit GET for the wallet page; each map entry becomes a query parameter, so an empty map
 * sends none.
 */
package com.application.zomato.gooutandroid.zmoney

import com.quavaren.snippetregistrykt.protos.ProfilePageResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ZMoneyService {
    @GET("gw/consumer/zmoney/wallet")
    suspend fun getWallet(@QueryMap params: Map<String, String>): Response<ProfilePageResponse>
}
