/*
 * Declares Retrofit suspend calls for the cashless payment flow, each a POST with a body the
 * caller builds: making a payment, checking transaction status, loading the restaurant cart with
 * extra query parameters, and fetching the payment confirmation dialog.
 */
package com.zomato.dining.zomatoPayV3

import com.zomato.dining.zomatoPayV3.common.ZomatoPayPaymentConfirmationResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayPlaceOrderResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3PaymentStatusResponseWrapper
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ZomatoPayApi {

    /**
     * Results are declared nullable, so callers must handle null.
     */
    @POST("cashless/make_payment")
    suspend fun makePayment(@Body body: RequestBody): ZomatoPayPlaceOrderResponse?

    @POST("cashless/transaction_status")
    suspend fun getTransactionStatus(@Body body: RequestBody): ZomatoPayV3PaymentStatusResponseWrapper?

    @POST("cashless/restaurant")
    suspend fun getRestaurantCart(@Body body: RequestBody, @QueryMap queryMap: Map<String, String>): ZomatoPayV3CartPageResponse?

    @POST("cashless/payment_confirmation_dialog")
    suspend fun getPaymentConfirmationDialog(@Body body: RequestBody): ZomatoPayPaymentConfirmationResponse?
}
