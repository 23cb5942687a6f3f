/*
 * Wraps the cart API calls in Resource values. Each method picks the dining-pay or regular
 * endpoint from cartType and turns every exception into an error with the localized
 * something_went_wrong text.
 */
package com.application.edition.cart.base

import com.application.zomato.district.R
import com.quavaren.snippetregistrykt.protos.CartCheckoutRequest
import com.quavaren.snippetregistrykt.protos.CartCheckoutResponse
import com.quavaren.snippetregistrykt.protos.GenericCartRequest
import com.quavaren.snippetregistrykt.protos.GenericCartResponse
import com.quavaren.snippetregistrykt.protos.Status
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import javax.inject.Inject

class GenericCartRepository @Inject constructor(val service: CartApiService) {

    suspend fun fetchData(cartType: String, request: GenericCartRequest): Resource<GenericCartResponse> {
        return try {
            // Only a cartType equal to the DINING_PAY string picks the dining-pay path; every
            // other value, including unknown ones, uses the regular cart path.
            val endpoint = if (cartType == BusinessType.DINING_PAY.toString()) {
                "/gw/consumer/dining/pay/cart"
            } else {
                "/gw/consumer/cart"
            }
            val response = service.fetchCart(endpoint, request)
            val raw = response.raw()
            val body = response.body()
            // Success needs both HTTP success and a body status of STATUS_SUCCESS; a 2xx response
            // whose status says otherwise becomes the same generic error.
            if (raw.isSuccessful && body?.status?.status == Status.STATUS_SUCCESS && body != null) {
                Resource.success(body)
            } else {
                Resource.error(
                    ResourceUtils.getString(R.string.something_went_wrong)
                )
            }
        } catch (e: Exception) {
            Resource.error(
                ResourceUtils.getString(R.string.something_went_wrong)
            )
        }
    }

    suspend fun placeOrder(cartType: String, request: CartCheckoutRequest): Resource<CartCheckoutResponse> {

        return try {
            val endpoint = if (cartType == BusinessType.DINING_PAY.toString()) {
                "/gw/consumer/dining/pay/checkout"
            } else {
                "/gw/consumer/checkout"
            }
            val response = service.placeCheckout(endpoint, request)
            // No status check is made here, so any response without an exception becomes success,
            // and Retrofit's body is null for a non-2xx reply.
            Resource.success(response.body())
        } catch (e: Exception) {
            Resource.error(
                ResourceUtils.getString(R.string.something_went_wrong)
            )
        }
    }
}
