/*
 * Declares the cart's Retrofit POST calls; the target path comes with each call through @Url, so
 * the caller decides which endpoint is hit.
 */
package com.application.edition.cart.base

import com.quavaren.snippetregistrykt.protos.CartCheckoutRequest
import com.quavaren.snippetregistrykt.protos.CartCheckoutResponse
import com.quavaren.snippetregistrykt.protos.GenericCartRequest
import com.quavaren.snippetregistrykt.protos.GenericCartResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface CartApiService {
    /**
     * Returns the whole Response instead of only the body, so callers can check HTTP success
     * themselves.
     */
    @POST
    suspend fun fetchCart(
        @Url endPoint: String,
        @Body request: GenericCartRequest
    ): Response<GenericCartResponse>

    @POST
    suspend fun placeCheckout(
        @Url endPoint: String,
        @Body request: CartCheckoutRequest
    ): Response<CartCheckoutResponse>
}
