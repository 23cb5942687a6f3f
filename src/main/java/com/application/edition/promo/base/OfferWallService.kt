/*
 * Retrofit POST of an OfferWallRequest body; the Response return type hands back non-2xx replies
 * instead of throwing.
 */
package com.application.edition.promo.base

import com.quavaren.snippetregistrykt.protos.OfferWallRequest
import com.quavaren.snippetregistrykt.protos.OfferWallResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OfferWallService {
    @POST("gw/consumer/offer_wall")
    suspend fun fetchOfferWall(@Body request: OfferWallRequest): Response<OfferWallResponse>
}
