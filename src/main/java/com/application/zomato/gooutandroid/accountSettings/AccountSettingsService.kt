/*
 * Retrofit API with one suspend GET for account settings; returning Response hands back non-2xx
 * replies instead of throwing for them.
 */
package com.application.zomato.gooutandroid.accountSettings

import com.quavaren.snippetregistrykt.protos.ProfilePageResponse
import retrofit2.Response
import retrofit2.http.GET

interface AccountSettingsService {
    @GET("gw/consumer/account/settings")
    suspend fun getSettings(): Response<ProfilePageResponse>
}
