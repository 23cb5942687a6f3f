/*
 * Retrofit POST endpoint that sends the blocker request as the body. It returns the raw Response,
 * so callers can inspect the status and body themselves.
 */
package com.application.edition.commons.notification

import com.quavaren.snippetregistrykt.protos.NotificationBlockerRequest
import com.quavaren.snippetregistrykt.protos.NotificationBlockerResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationBlockerService {
    @POST("gw/consumer/notification_blocker")
    suspend fun fetchBlockerStatus(
        @Body body: NotificationBlockerRequest
    ): Response<NotificationBlockerResponse>
}
