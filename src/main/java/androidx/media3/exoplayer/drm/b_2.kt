/*
 * Runs one of six posted tasks chosen by [a], with [b] cast to what that task needs. The tasks
 * release a pre-acquired DRM session, open a bound service connection, pass an SDK object on,
 * grant a web page's audio capture request, start an MQTT connection, or focus a text field and
 * show the soft keyboard. Every code above 4 takes the keyboard branch. The release branch undoes
 * the acquisition done in a_2, and both read the reference's isReleased flag.
 */
package androidx.media3.exoplayer.drm

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.amazon.android.apay.commonlibrary.commonlib.manager.BoundServiceManager
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFc1zSDK
import com.zomato.android.zcommons.webview.ui.WebViewFragment
import com.zomato.android.zcommons.webview.ui.ZPLWebFragment
import com.zomato.mqtt.ZMqttClient
import com.zomato.mqtt.ZMqttConnectRunnable
import com.zomato.mqtt.init.MqttSdkConfig
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/**
 * Runnable that carries one of several posted tasks; [a] selects the task,
 * [b] holds the object it works on.
 */
class b_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                val reference = b as DefaultDrmSessionManager.PreacquiredSessionReference
                // The isReleased guard makes the release happen once, so a repeated run does
                // nothing. Setting the flag also stops a later acquisition in a_2 from attaching a
                // session.
                if (!reference.isReleased) {
                    val session = reference.session
                    if (session != null) {
                        session.f(reference.eventDispatcher)
                    }
                    // Removing the reference from the manager's set undoes the add made when its
                    // session was acquired.
                    reference.`this$0`.preacquiredSessionReferences.remove(reference)
                    reference.isReleased = true
                }
            }
            1 -> {
                val context = b as Context
                BoundServiceManager().createBoundServiceConnection(context)
            }
            2 -> AFa1dSDK.a(b as AFc1zSDK)
            3 -> {
                val fragment: WebViewFragment = b as ZPLWebFragment
                // Nothing is granted when there is no pending permissionRequest.
                fragment.permissionRequest?.grant(arrayOf("android.webkit.resource.AUDIO_CAPTURE"))
            }
            4 -> {
                val client = b as ZMqttClient
                try {
                    // The attempt is reported before the foreground check, so it is logged even
                    // when no connection follows. The second argument says whether the process is
                    // at least RESUMED, and the last says whether a tracer is configured.
                    client.eventListener?.onConnectAttempt(
                        client.connectionInfo,
                        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED),
                        null,
                        MqttSdkConfig.tracer != null
                    )
                    // Only connect while the app is in the foreground
                    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        val token: org.eclipse.paho.client.mqttv3.e_2 =
                            client.getMqttClient().a(ZMqttClient.getMqttClientHandle(client), null)
                        // The returned token is cast to the Android service token type, and a
                        // ZMqttConnectRunnable for this client is set as its listener.
                        val listener = ZMqttConnectRunnable(client)
                        (token as org.eclipse.paho.android.service.j_2).a = listener
                    }
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException from reporting or connecting is reported as a
                    // failure and followed by scheduleReconnect. Other exception types are not
                    // caught here.
                    client.eventListener?.onConnectFailure(client.getMqttClient().f, e.message, false)
                    client.scheduleReconnect()
                }
            }
            else -> {
                val textField = b as ZTextInputField
                textField.editText.requestFocus()
                // input_method is the InputMethodManager service. Flag 1 is SHOW_IMPLICIT, and
                // focus is requested first so the keyboard attaches to this edit text.
                val systemService = textField.editText.context.getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(textField.editText, 1)
            }
        }
    }
}
