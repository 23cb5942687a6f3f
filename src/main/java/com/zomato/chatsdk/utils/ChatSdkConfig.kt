package com.zomato.chatsdk.utils

/** The chat's connection settings. */
object ChatSdkConfig {
    /** Consecutive MQTT failures tolerated before the chat gives MQTT up. */
    var maxMqttFailureCount = 3
    var mqttEnabled = true
    /** Whether the chat reloads its messages when MQTT connects again. */
    var refreshOnMqttConnect = true
}
