/*
 * Retrofit API that fetches one loyalty reward by id; a null src leaves that query parameter out.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import retrofit2.http.GET
import retrofit2.http.Query

interface ScratchCardService {
    @GET("gw/gamification/loyalty/reward")
    suspend fun fetchLoyaltyReward(@Query("id") id: Int, @Query("src") src: String?): DetailedScratchCardData
}
