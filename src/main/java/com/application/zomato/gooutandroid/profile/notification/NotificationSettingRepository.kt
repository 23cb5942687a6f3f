/*
 * Reads the notification settings page and posts notification-blocker updates.
 */
package com.application.zomato.gooutandroid.profile.notification

import com.application.edition.commons.utils.fetchStatusResource
import com.application.zomato.gooutandroid.profile.fetchProfilePage
import com.quavaren.snippetregistrykt.protos.NotificationBlockerRequest
import javax.inject.Inject

class NotificationSettingRepository @Inject constructor(val service: NotificationSettingService) {
    suspend fun getSettings() = fetchProfilePage { service.getSettings() }

    /**
     * The outcome comes from fetchStatusResource, given the response's nested status.status, which
     * is null when either level is missing.
     */
    suspend fun updateSettings(request: NotificationBlockerRequest) =
        fetchStatusResource({ service.updateSettings(request) }) { it.status?.status }
}
