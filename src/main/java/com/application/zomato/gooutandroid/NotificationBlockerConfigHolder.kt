package com.application.zomato.gooutandroid

import com.quavaren.snippetregistrykt.protos.AppConfigResponse

/**
 * The notification blocker sheets the server configured at app start, keyed by where each shows.
 */
object NotificationBlockerConfigHolder {
    @Volatile
    var config: Map<String, AppConfigResponse.NotificationBlockerConfig> = emptyMap()
}
