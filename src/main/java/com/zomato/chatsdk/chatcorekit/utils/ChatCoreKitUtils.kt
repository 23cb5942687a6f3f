/*
 * Holds the process-wide MQTT connection flag, writable only through setMqttConnected, and exposes
 * the chat SDK config.
 */
package com.zomato.chatsdk.chatcorekit.utils

import com.zomato.chatsdk.utils.ChatSdkConfig

object ChatCoreKitUtils {
    /** Whether the chat's MQTT connection is up. */
    @JvmStatic
    var isMqttConnected = false
        private set

    @JvmStatic
    fun setMqttConnected(connected: Boolean) {
        isMqttConnected = connected
    }

    @JvmStatic
    fun getChatConfig(): ChatSdkConfig = ChatSdkConfig
}
