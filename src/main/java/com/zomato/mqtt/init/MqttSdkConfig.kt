package com.zomato.mqtt.init

// The MQTT SDK's settings, with only the member its ping sender uses: where it logs, when the app sets a logger.
object MqttSdkConfig {

    interface Logger {
        fun log(message: String?)
    }

    @JvmStatic
    var logger: Logger? = null
}
