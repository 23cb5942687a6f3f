/*
 * Retrofit endpoint that POSTs a NotificationBlockerRequest as the body and returns the raw
 * Response, so callers can see the HTTP outcome as well as the body.
 */
package com.application.zomato.gooutandroid.notification

import com.quavaren.snippetregistrykt.protos.NotificationBlockerRequest
import com.quavaren.snippetregistrykt.protos.NotificationBlockerResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AppNotificationBlockerService {
    @POST("gw/consumer/notification_blocker")
    suspend fun updateBlockerStatus(@Body request: NotificationBlockerRequest): Response<NotificationBlockerResponse>
}
