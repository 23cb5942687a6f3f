/*
 * Retrofit service that form-encodes each map entry as a field and POSTs it to the gift card claim
 * path. It suspends until the reply is parsed into a nullable response.
 */
package com.zomato.walletkit.giftCard.balancePage

import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GiftCardClaimService {

    @FormUrlEncoded
    @POST("gw/gift_card/claim")
    suspend fun claim(@FieldMap params: Map<String, String>): GiftCardClaimResponseData?
}
