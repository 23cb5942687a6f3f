/*
 * Retrofit endpoints for the notification settings screen: a GET for the page and a POST carrying
 * a NotificationBlockerRequest as its body.
 */
package com.application.zomato.gooutandroid.profile.notification

import com.quavaren.snippetregistrykt.protos.NotificationBlockerRequest
import com.quavaren.snippetregistrykt.protos.NotificationBlockerResponse
import com.quavaren.snippetregistrykt.protos.ProfilePageResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface NotificationSettingService {
    /**
     * Returns the same ProfilePageResponse shape as the side menu, so both go through
     * fetchProfilePage.
     */
    @GET("gw/consumer/notification/settings")
    suspend fun getSettings(): Response<ProfilePageResponse>

    @POST("gw/consumer/notification_blocker")
    suspend fun updateSettings(@Body request: NotificationBlockerRequest): Response<NotificationBlockerResponse>
}
