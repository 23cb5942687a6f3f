/*
 * Retrofit form-encoded POSTs that load the cart and create an add-money order; each suspend call
 * sends the given map as form fields.
 */
package com.zomato.walletkit.wallet.cart

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ZWalletCartService {

    @FormUrlEncoded
    @POST("gw/wallet/cart")
    suspend fun fetchCart(@FieldMap params: Map<String, String>): ZWalletCartResponse?

    @FormUrlEncoded
    @POST("gw/wallet/add_money")
    suspend fun addMoney(@FieldMap params: Map<String, String>): ZWalletAddMoneyResponse?
}
