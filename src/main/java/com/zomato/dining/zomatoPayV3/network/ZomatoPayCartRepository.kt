/*
 * Calls the payment API through CartFetcher with JSON bodies and caches the last cart reply and
 * the last order id. The calls depend on order. makePayment sends the cached cart's amount, so it
 * needs fetchCart first. fetchTransactionStatus sends the stored order id, so it needs makePayment
 * first. The view model's getters read the cached cart through getCartResponse.
 */
package com.zomato.dining.zomatoPayV3.network

import com.google.gson.Gson
import com.zomato.dining.zomatoPayV3.data.ZomatoPayPlaceOrderResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3PaymentStatusResponseWrapper
import com.zomato.dining.zomatoPayV3.view.CartFetcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ZomatoPayCartRepository(private val initModel: ZomatoPayV3InitModel?, private val fetcher: CartFetcher) {

    /**
     * Replaced by every completed fetchCart, whatever its status, and kept when the call throws.
     */
    private var cartResponse: ZomatoPayV3CartPageResponse? = null
    private var orderId: String? = null

    fun getCartResponse(): ZomatoPayV3CartPageResponse? = cartResponse

    fun getOrderId(): String? = orderId

    suspend fun fetchCart(extraParams: Map<String, String>): ZomatoPayV3CartPageResponse? {
        // res_id comes first, so an extra parameter with the same key replaces it.
        val body = jsonBody(mapOf("res_id" to initModel?.resId) + extraParams)
        return fetcher.api.getRestaurantCart(body, initModel?.queryParams.orEmpty()).also { cartResponse = it }
    }

    suspend fun makePayment(extraParams: Map<String, String>): ZomatoPayPlaceOrderResponse? {
        // The extras come last, so an "amount" from the view model overrides the cached cart
        // amount.
        val body = jsonBody(mapOf("res_id" to initModel?.resId, "amount" to cartResponse?.paymentSdkData?.amount) + extraParams)
        // Only a non-null order id replaces the stored one, so a reply without one keeps the
        // previous id.
        return fetcher.api.makePayment(body).also { response -> response?.orderId?.let { orderId = it } }
    }

    suspend fun fetchTransactionStatus(): ZomatoPayV3PaymentStatusResponseWrapper? =
        fetcher.api.getTransactionStatus(jsonBody(mapOf("order_id" to orderId)))

    /**
     * Null values are dropped, e.g. {res_id=null, amount="250"} is sent as {"amount":"250"}.
     */
    private fun jsonBody(params: Map<String, String?>): RequestBody =
        Gson().toJson(params.filterValues { it != null }).toRequestBody("application/json".toMediaType())
}
