/*
 * Wraps the blocker update call in a Resource through fetchStatusResource, which is given the
 * response's nested status field to read.
 */
package com.application.zomato.gooutandroid.notification

import com.application.edition.commons.utils.fetchStatusResource
import com.quavaren.snippetregistrykt.protos.NotificationBlockerRequest
import javax.inject.Inject

class AppNotificationBlockerRepository @Inject constructor(val service: AppNotificationBlockerService) {
    suspend fun updateBlockerStatus(request: NotificationBlockerRequest) =
        fetchStatusResource({ service.updateBlockerStatus(request) }) { it.status?.status }
}
