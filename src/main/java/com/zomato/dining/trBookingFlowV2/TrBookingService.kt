/*
 * Retrofit service: fetchPage suspends while it POSTs a TrBookingRequest as the body to
 * gw/dining/table_reservation, and returns the raw TrBookingResponse response.
 */
package com.zomato.dining.trBookingFlowV2

import com.quavaren.snippetregistrykt.protos.TrBookingRequest
import com.quavaren.snippetregistrykt.protos.TrBookingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TrBookingService {
    @POST("gw/dining/table_reservation")
    suspend fun fetchPage(@Body request: TrBookingRequest): Response<TrBookingResponse>
}
