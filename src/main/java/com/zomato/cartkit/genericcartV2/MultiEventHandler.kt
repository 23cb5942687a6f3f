/*
 * Routes one observed value to one of four unrelated targets, chosen by the variant number fixed
 * at construction. Variant 0 hands overlay data to a cart fragment. Variant 1 reacts to MQTT
 * connection events from a bus on behalf of a chat view model. Variant 2 forwards a
 * coordinates-updating flag to a location view model, and any other variant loads a shared-address
 * list into an activity's adapter. The target is cast to the type its variant expects, so a
 * mismatched pair throws ClassCastException on the first change.
 */
package com.zomato.cartkit.genericcartV2

import android.net.ConnectivityManager
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.tracking.ChatCoreTracker as ChatCoreTracking
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreKitUtils
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.commons.events.BusEvent
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.lifecycle.LifecycleObserver

public final class MultiEventHandler(val target: Any, val variant: Int) : LifecycleObserver {

    public override fun onChanged(obj: Any?) {

        when (variant) {
            0 -> {
                val nitroOverlayData = obj as NitroOverlayData?
                (target as GenericCartFragment).updateNitroOverlay(nitroOverlayData)
            }
            1 -> {
                // obj must be a non-null BusEvent, but payloads that are not ZMqttEvent are
                // ignored.
                val busEvent = obj as BusEvent
                val viewModel = target as ChatSDKMainActivityVM
                val event = busEvent.payload as? ZMqttEvent
                if (event != null) {
                    when (event) {
                        is ZMqttEvent.Connected -> {
                            // A successful connection resets the failure streak counted below.
                            viewModel.mqttFailureCount = 0
                            ChatCoreKitUtils.setMqttConnected(true)
                        }
                        is ZMqttEvent.ConnectionFailure -> {
                            // The pre-increment counts this failure first. With a limit of 3, the
                            // fourth straight failure is the first to trigger handling, and each
                            // later one does too until a Connected event resets the count.
                            if (++viewModel.mqttFailureCount > ChatSdkConfig.maxMqttFailureCount) {
                                viewModel.handleMqttFailure()
                            }
                        }
                        is ZMqttEvent.ConnectionStatus -> {
                            if (event.shouldUpdate) {
                                ChatCoreKitUtils.setMqttConnected(event.isConnected)
                            }
                        }
                        is ZMqttEvent.Disconnected -> {
                            viewModel.mqttConnected = false
                            if (viewModel.shouldReconnect()) {
                                if (ChatSdkConfig.mqttEnabled && !viewModel.connectionBannerShown) {
                                    viewModel.showConnectionBanner.setValue(true)
                                }
                                // Nothing more to do while the device is online and MQTT is enabled
                                val isNetworkConnected = try {
                                    val manager = ChatSdk.getContext().getSystemService("connectivity") as? ConnectivityManager
                                    manager?.activeNetworkInfo?.isConnected ?: false
                                } catch (e: Exception) {
                                    ChatCoreTracking.logException(e, true)
                                    false
                                }
                                if (isNetworkConnected && ChatSdkConfig.mqttEnabled) {
                                    return
                                }
                                viewModel.handleMqttDisconnect()
                            } else {
                                viewModel.handleMqttFailure()
                            }
                        }
                        is ZMqttEvent.ConnectionEvent -> {
                            ChatCoreKitUtils.getChatConfig()
                            val refreshOnConnect = ChatSdkConfig.refreshOnMqttConnect
                            val isConnected = event.isConnected
                            // The chat is refreshed and the event tracked only when the event
                            // reports connected and refresh-on-connect is configured.
                            if (isConnected && refreshOnConnect) {
                                ChatCoreTracking.trackEvent(
                                    "MQTT_CONNECTION_EVENT_RAISED",
                                    value1 = isConnected.toString(),
                                    value2 = refreshOnConnect.toString()
                                )
                                viewModel.refreshChat(true)
                            }
                        }
                        else -> {}
                    }
                }
            }
            2 -> {
                // The flag must be non-null, as the !! below throws on null.
                val isUpdatingCoords = obj as Boolean?
                (target as ConfirmLocationFragment).viewmodel.onUpdatingCoordsChanged(isUpdatingCoords!!)
            }
            else -> {
                val sharedAddressList = obj as List<*>?
                val adapter = (target as SaveSharedAddressActivity).adapter
                // With no adapter yet, the list is dropped rather than kept for later.
                if (adapter != null) {
                    adapter.setData(sharedAddressList!!)
                }
            }
        }
    }
}
