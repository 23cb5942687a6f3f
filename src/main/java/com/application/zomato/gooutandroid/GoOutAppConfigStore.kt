package com.application.zomato.gooutandroid

import com.quavaren.snippetregistrykt.protos.AppConfigResponse

object GoOutAppConfigStore {
    var notificationBlockerData: Map<String, AppConfigResponse.NotificationBlockerConfig>? = null
}

object NotificationBlockerConfigHolder {
    var config: Map<String, AppConfigResponse.NotificationBlockerConfig>?
        get() = GoOutAppConfigStore.notificationBlockerData
        set(value) {
            GoOutAppConfigStore.notificationBlockerData = value
        }
}
