/*
 * Exposes the notification blocker configs, keyed by string, by reading
 * NotificationBlockerConfigHolder's volatile map on every access rather than keeping its own copy.
 */
package com.application.zomato.gooutandroid

import com.quavaren.snippetregistrykt.protos.AppConfigResponse

object GoOutAppConfigStore {
    val notificationBlockerData: Map<String, AppConfigResponse.NotificationBlockerConfig>
        get() = NotificationBlockerConfigHolder.config
}
