/*
 * Feeds bus events through MultiEventHandler, wrapped around a stub ChatSDKMainActivityVM whose
 * handlers only record their names in calls, so the assertions read which reactions ran and in
 * what order. mqttFailureCount and mqttConnected are writable so the handler can update them. The
 * stub is shared by every handler the test creates.
 */
package com.zomato.cartkit.genericcartV2

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreKitUtils
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.commons.events.BusEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MqttEventTest {

    private val calls = mutableListOf<String>()

    private val chat = object : ChatSDKMainActivityVM {
        override fun restartConversation() = Unit
        override var mqttFailureCount = 0
        override var mqttConnected = true
        override val connectionBannerShown = false
        override val showConnectionBanner = MutableLiveData<Boolean>()
        override fun shouldReconnect() = true
        override fun handleMqttFailure() { calls += "failure" }
        override fun handleMqttDisconnect() { calls += "disconnect" }
        override fun refreshChat(force: Boolean) { calls += "refresh" }
    }

    /**
     * Each event gets a new handler, but the failure count lives in the shared stub, so it carries
     * over from one raise to the next.
     */
    private fun raise(event: Any?) = MultiEventHandler(chat, 1).onChanged(BusEvent("mqtt", event))

    @Test
    fun onlyFailuresPastTheLimitGiveMqttUpAndAConnectStartsTheCountAgain() {
        // Three failures are expected to pass silently, and only the fourth calls
        // handleMqttFailure.
        repeat(3) { raise(ZMqttEvent.ConnectionFailure) }
        assertEquals(emptyList<String>(), calls)
        raise(ZMqttEvent.ConnectionFailure)
        assertEquals(listOf("failure"), calls)

        // A Connected event resets the stored failure count to zero and sets the global connected
        // flag.
        raise(ZMqttEvent.Connected)
        assertEquals(0, chat.mqttFailureCount)
        assertTrue(ChatCoreKitUtils.isMqttConnected)
        // A payload that is not a ZMqttEvent is expected to be ignored, while
        // ConnectionEvent(true) leads to a chat refresh.
        raise("not an mqtt event")
        raise(ZMqttEvent.ConnectionEvent(true))
        assertEquals(listOf("failure", "refresh"), calls)
    }
}
