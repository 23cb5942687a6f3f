package com.zomato.chatsdk.chatcorekit.mqtt

/** What the chat's MQTT connection reports, raised on the event bus. */
sealed class ZMqttEvent {
    object Connected : ZMqttEvent()
    object ConnectionFailure : ZMqttEvent()
    object Disconnected : ZMqttEvent()
    class ConnectionStatus(val isConnected: Boolean, val shouldUpdate: Boolean) : ZMqttEvent()
    class ConnectionEvent(val isConnected: Boolean) : ZMqttEvent()
}
