package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData

/** The chat screen's view model (called members only; no chat screen is written). */
interface ChatSDKMainActivityVM {
    fun restartConversation()

    /** Consecutive MQTT connection failures; a connect resets it. */
    var mqttFailureCount: Int
    var mqttConnected: Boolean
    val connectionBannerShown: Boolean
    val showConnectionBanner: MutableLiveData<Boolean>

    fun shouldReconnect(): Boolean

    /** Gives MQTT up for the chat. */
    fun handleMqttFailure()

    fun handleMqttDisconnect()

    fun refreshChat(force: Boolean)
}
